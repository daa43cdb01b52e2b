/*
 * Backs the DoujinNews model with a 16-column table named class_DoujinNews whose string primary
 * key is id. createSchemaInfo describes the columns, and validateTable checks an existing file
 * against them. validateTable returns a DoujinNewsColumnInfo of column indexes that every accessor
 * reads through. An instance binds to one row in a(), and from then on each realmGet$/realmSet$
 * override reads or writes that row instead of the model's own fields. The static copy,
 * copyOrUpdate and update methods turn an unmanaged object into a managed proxy, while
 * insertOrUpdate and insertOrUpdateAll write values straight into native table rows and report row
 * indexes through a cache map.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.DoujinNews;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance is tied to at most one row through proxyState. Equality and hashing depend on that
 * row, not on field values, so two proxies built separately for the same row are equal.
 */
@SuppressWarnings("all")
public class DoujinNewsRealmProxy extends DoujinNews implements RealmObjectProxy, DoujinNewsRealmProxyInterface {

    /**
     * Holds one column index per persisted field, so accessors never search for a column by name
     * on each call. The sixteen fields must stay in step with createSchemaInfo, fieldNames and
     * validateTable, so adding a field means updating all four places.
     */
    static final class DoujinNewsColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. validateTable requires it to equal table.d(), so a
         * mismatch surfaces as a migration error rather than as wrong reads.
         */
        long idIndex;
        long typeIndex;
        long imgIndex;
        long subjectIndex;
        long summaryIndex;
        long timeIndex;
        long votesIndex;
        long starsIndex;
        long commentsIndex;
        long stickyIndex;
        long removedIndex;
        long versionIndex;
        long hrefIndex;
        long voteIndex;
        long starIndex;
        long visitIndex;

        DoujinNewsColumnInfo(SharedRealm realm, Table table) {
            // 16 is the same column count validateTable demands of the table. It must change
            // together with the number of index fields.
            super(16);
            // Each index is resolved by field name together with its expected RealmFieldType, so
            // the indexes follow the table's actual layout rather than declaration order.
            this.idIndex = this.a(table, "id", RealmFieldType.STRING);
            this.typeIndex = this.a(table, "type", RealmFieldType.INTEGER);
            this.imgIndex = this.a(table, "img", RealmFieldType.STRING);
            this.subjectIndex = this.a(table, "subject", RealmFieldType.STRING);
            this.summaryIndex = this.a(table, "summary", RealmFieldType.STRING);
            this.timeIndex = this.a(table, "time", RealmFieldType.INTEGER);
            this.votesIndex = this.a(table, "votes", RealmFieldType.INTEGER);
            this.starsIndex = this.a(table, "stars", RealmFieldType.INTEGER);
            this.commentsIndex = this.a(table, "comments", RealmFieldType.INTEGER);
            this.stickyIndex = this.a(table, "sticky", RealmFieldType.BOOLEAN);
            this.removedIndex = this.a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = this.a(table, "version", RealmFieldType.INTEGER);
            this.hrefIndex = this.a(table, "href", RealmFieldType.STRING);
            this.voteIndex = this.a(table, "vote", RealmFieldType.BOOLEAN);
            this.starIndex = this.a(table, "star", RealmFieldType.BOOLEAN);
            this.visitIndex = this.a(table, "visit", RealmFieldType.INTEGER);
        }

        DoujinNewsColumnInfo(ColumnInfo src, boolean mutable) {
            // After super(src, mutable), a(src, this) transfers all sixteen indexes, so the copy
            // reads the same columns as src. src must be a DoujinNewsColumnInfo, or the cast
            // inside a(src, dst) throws ClassCastException.
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            // Produces a copy with the requested mutability by routing through the copy
            // constructor above.
            return new DoujinNewsColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to DoujinNewsColumnInfo, so any other ColumnInfo subclass
            // fails with ClassCastException. A field added to the class but not copied here would
            // keep its default 0 in copies and so point at column 0.
            DoujinNewsColumnInfo srcInfo = (DoujinNewsColumnInfo) src;
            DoujinNewsColumnInfo dstInfo = (DoujinNewsColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.imgIndex = srcInfo.imgIndex;
            dstInfo.subjectIndex = srcInfo.subjectIndex;
            dstInfo.summaryIndex = srcInfo.summaryIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.votesIndex = srcInfo.votesIndex;
            dstInfo.starsIndex = srcInfo.starsIndex;
            dstInfo.commentsIndex = srcInfo.commentsIndex;
            dstInfo.stickyIndex = srcInfo.stickyIndex;
            dstInfo.removedIndex = srcInfo.removedIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.hrefIndex = srcInfo.hrefIndex;
            dstInfo.voteIndex = srcInfo.voteIndex;
            dstInfo.starIndex = srcInfo.starIndex;
            dstInfo.visitIndex = srcInfo.visitIndex;
        }
    }

    /**
     * Built once at class load and returned unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares the sixteen columns in the same order as fieldNames and the column-info fields.
        // The third boolean is true for each INTEGER and BOOLEAN column and false for each STRING
        // column, the inverse of what validateTable demands of table.a for each index. The first
        // two booleans are true only for id, the column validateTable checks as primary key and
        // indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DoujinNews");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("img", RealmFieldType.STRING, false, false, false);
        builder.a("subject", RealmFieldType.STRING, false, false, false);
        builder.a("summary", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("votes", RealmFieldType.INTEGER, false, false, true);
        builder.a("stars", RealmFieldType.INTEGER, false, false, true);
        builder.a("comments", RealmFieldType.INTEGER, false, false, true);
        builder.a("sticky", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("vote", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("star", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("visit", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Assigned only by a(). Every accessor dereferences it, so touching a field before a() has run
     * throws NullPointerException.
     */
    private DoujinNewsColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row for the accessors, hashCode and equals. It is likewise
     * assigned only in a().
     */
    private ProxyState<DoujinNews> proxyState;

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    @SuppressWarnings("unused")
    @Override
    public void a() {
        // The null check makes the binding happen once: later calls keep the original realm, row
        // and column info even if the thread's context has changed since.
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            // The context's c() value is cast to DoujinNewsColumnInfo, so the context must have
            // been filled for this class. The four proxyState.a(...) calls below then hand over
            // the context's remaining values.
            columnInfo = (DoujinNewsColumnInfo) context.c();
            proxyState = new ProxyState<DoujinNews>(this);
            proxyState.a(context.a());
            proxyState.a(context.b());
            proxyState.a(context.d());
            proxyState.a(context.e());
        }
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Unmodifiable list of the sixteen persisted field names in schema order; any attempt to
     * modify it throws UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        ArrayList<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("id");
        fieldNamesList.add("type");
        fieldNamesList.add("img");
        fieldNamesList.add("subject");
        fieldNamesList.add("summary");
        fieldNamesList.add("time");
        fieldNamesList.add("votes");
        fieldNamesList.add("stars");
        fieldNamesList.add("comments");
        fieldNamesList.add("sticky");
        fieldNamesList.add("removed");
        fieldNamesList.add("version");
        fieldNamesList.add("href");
        fieldNamesList.add("vote");
        fieldNamesList.add("star");
        fieldNamesList.add("visit");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * proxyState has no initializer and is assigned only in a(), so a() must already have run on
     * this instance before this body executes, or this call throws NullPointerException.
     * copyOrUpdate constructs proxies this way while its object context is filled.
     */
    DoujinNewsRealmProxy() {
        proxyState.g();
    }

    @Override
    public String realmGet$id() {
        // Every getter first calls proxyState.a().e() and only then reads the row at its column
        // index from columnInfo. All getters below keep that same order.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key is never written here. When proxyState.f() is false the method throws
        // RealmException, and when it is true the call does nothing. For that reason copy hands
        // the id to createObjectInternal, and update leaves id alone.
        if (!proxyState.f()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$type() {
        proxyState.a().e();
        // The cast keeps only the low 32 bits of the stored value, so a row holding 4294967297
        // (2^32 + 1) comes back as 1.
        return (int) proxyState.b().f(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        // There are two paths. When proxyState.f() is false, the value goes straight into the row
        // after proxyState.a().e(), and the method returns. When it is true, the value is written
        // only if proxyState.c() holds, this time through the row's table b() with row.c(), the
        // value hashCode uses as the row index, and a trailing true. If f() is true and c() is
        // false, the assignment is dropped without error. The other primitive setters follow this
        // shape.
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.typeIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.typeIndex, row.c(), value, true);
    }
    }

    @Override
    public String realmGet$img() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.imgIndex);
    }

    @Override
    public void realmSet$img(String value) {
        // This follows the primitive setters' two paths, with a null branch added. In the first
        // path, null goes through the row's c(index) and non-null through a(index, value). In the
        // second path, null uses the three-argument table call and non-null the four-argument one.
        // The other string setters repeat this shape.
        if (!proxyState.f()) {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.imgIndex);
                return;
            }
            proxyState.b().a(columnInfo.imgIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        if (value == null) {
            row.b().a(columnInfo.imgIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.imgIndex, row.c(), value, true);
      }
    }
    }

    @Override
    public String realmGet$subject() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.subjectIndex);
                return;
            }
            proxyState.b().a(columnInfo.subjectIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        if (value == null) {
            row.b().a(columnInfo.subjectIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.subjectIndex, row.c(), value, true);
      }
    }
    }

    @Override
    public String realmGet$summary() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.summaryIndex);
    }

    @Override
    public void realmSet$summary(String value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.summaryIndex);
                return;
            }
            proxyState.b().a(columnInfo.summaryIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        if (value == null) {
            row.b().a(columnInfo.summaryIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.summaryIndex, row.c(), value, true);
      }
    }
    }

    /**
     * Unlike realmGet$type, this returns the column value without narrowing, so the full 64-bit
     * value comes back.
     */
    @Override
    public long realmGet$time() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.timeIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.timeIndex, row.c(), value, true);
    }
    }

    @Override
    public long realmGet$votes() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.votesIndex);
    }

    @Override
    public void realmSet$votes(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.votesIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.votesIndex, row.c(), value, true);
    }
    }

    @Override
    public long realmGet$stars() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.starsIndex);
    }

    @Override
    public void realmSet$stars(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.starsIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.starsIndex, row.c(), value, true);
    }
    }

    @Override
    public long realmGet$comments() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.commentsIndex);
    }

    @Override
    public void realmSet$comments(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.commentsIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.commentsIndex, row.c(), value, true);
    }
    }

    @Override
    public boolean realmGet$sticky() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.stickyIndex);
    }

    @Override
    public void realmSet$sticky(boolean value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.stickyIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.stickyIndex, row.c(), value, true);
    }
    }

    @Override
    public boolean realmGet$removed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.removedIndex);
    }

    @Override
    public void realmSet$removed(boolean value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.removedIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.removedIndex, row.c(), value, true);
    }
    }

    @Override
    public long realmGet$version() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.versionIndex, row.c(), value, true);
    }
    }

    /**
     * href, img, subject and summary are the string columns besides id. All four accept null
     * through their setters, and insertOrUpdate writes nativeSetNull for them when the source
     * value is null.
     */
    @Override
    public String realmGet$href() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.hrefIndex);
    }

    @Override
    public void realmSet$href(String value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.hrefIndex);
                return;
            }
            proxyState.b().a(columnInfo.hrefIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        if (value == null) {
            row.b().a(columnInfo.hrefIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.hrefIndex, row.c(), value, true);
      }
    }
    }

    /**
     * vote and star are boolean columns distinct from the long columns votes and stars, and each
     * of the four keeps its own index. Mixing them up would read a boolean column with f or a long
     * column with g.
     */
    @Override
    public boolean realmGet$vote() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.voteIndex);
    }

    @Override
    public void realmSet$vote(boolean value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.voteIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.voteIndex, row.c(), value, true);
    }
    }

    @Override
    public boolean realmGet$star() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.starIndex);
    }

    @Override
    public void realmSet$star(boolean value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.starIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.starIndex, row.c(), value, true);
    }
    }

    /**
     * Last of the sixteen columns, and toString prints it last as well.
     */
    @Override
    public long realmGet$visit() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.visitIndex);
    }

    @Override
    public void realmSet$visit(long value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.visitIndex, value);
            return;
        }
        if (proxyState.c()) {
            final Row row = proxyState.b();
        row.b().a(columnInfo.visitIndex, row.c(), value, true);
    }
    }

    // Checks that the table stored in the Realm file matches the DoujinNews schema.
    public static DoujinNewsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table must be named class_DoujinNews, the same literal getTableName returns. A file
        // without it needs a migration before this class can be used.
        if (!sharedRealm.a("class_DoujinNews")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'DoujinNews' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_DoujinNews");
        long columnCount = table.c();
        // Fewer than 16 columns always throws. More than 16 throws unless allowExtraColumns is
        // set, in which case the surplus is only logged. For example, 17 columns with the flag
        // true logs "expected 16 but was 17" and continues, while 15 columns throws regardless of
        // the flag.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
        }
        // Builds a name-to-type map over every column, extras included, so each field below can be
        // checked by name wherever it sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indexes are resolved before the checks because the primary-key test compares against
        // idIndex. The same object is what the caller receives and what accessors later read
        // through.
        final DoujinNewsColumnInfo columnInfo = new DoujinNewsColumnInfo(sharedRealm, table);

        // The primary-key checks run before the per-field checks: table.e() must hold, and
        // table.d() must equal idIndex. Otherwise the message names the column at table.d() as the
        // former key.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }

        // Each field gets three checks in turn: present by name, declared type, then table.a on
        // its index. String fields must pass table.a, while int, long and boolean fields must fail
        // it; the exception text describes this as nullability. The first failing check throws, so
        // one call reports a single problem.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id additionally requires table.j to hold for the column that table.a("id") returns.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        if (!table.a(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'img' is required. Either set @Required to field 'img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        if (!table.a(columnInfo.subjectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        if (!table.a(columnInfo.summaryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.a(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("votes")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'votes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("votes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'votes' in existing Realm file.");
        }
        if (table.a(columnInfo.votesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'votes' does support null values in the existing Realm file. Use corresponding boxed type for field 'votes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stars")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'stars' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stars") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'stars' in existing Realm file.");
        }
        if (table.a(columnInfo.starsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'stars' does support null values in the existing Realm file. Use corresponding boxed type for field 'stars' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'comments' in existing Realm file.");
        }
        if (table.a(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sticky")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sticky' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sticky") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'sticky' in existing Realm file.");
        }
        if (table.a(columnInfo.stickyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sticky' does support null values in the existing Realm file. Use corresponding boxed type for field 'sticky' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.a(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.a(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("href")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'href' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("href") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'href' in existing Realm file.");
        }
        if (!table.a(columnInfo.hrefIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'href' is required. Either set @Required to field 'href' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vote")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'vote' in existing Realm file.");
        }
        if (table.a(columnInfo.voteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'vote' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("star")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'star' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("star") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'star' in existing Realm file.");
        }
        if (table.a(columnInfo.starIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'star' does support null values in the existing Realm file. Use corresponding boxed type for field 'star' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visit")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'visit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'visit' in existing Realm file.");
        }
        if (table.a(columnInfo.visitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'visit' does support null values in the existing Realm file. Use corresponding boxed type for field 'visit' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every field passed. The caller gets indexes matching this file's
        // layout, which can differ from declaration order when extra columns exist.
        return columnInfo;
    }

    /**
     * Returns a managed DoujinNews for object. The possible results, in order, are: the object
     * itself if already in this realm, a cached result, an existing row updated in place when
     * update is true and its id matches, or a fresh copy.
     */
    @SuppressWarnings("cast")
    public static DoujinNews copyOrUpdate(Realm realm, DoujinNews object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy attached to a realm whose c differs from this realm's c is rejected with
        // IllegalArgumentException, which the exception text attributes to other threads. An
        // object that is not a RealmObjectProxy skips both checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When g(), the value equals treats as the realm path, matches this realm's, the object is
        // already stored here and is returned unchanged with no writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps source objects to the proxies made for them during this operation. A hit
        // returns that proxy without any lookup or write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DoujinNews) cachedRealmObject;
        } else {
            DoujinNews realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(DoujinNews.class);
                long pkColumnIndex = table.d();
                String value = ((DoujinNewsRealmProxyInterface) object).realmGet$id();
                // A null id is looked up through table.k and any other id through table.a. A
                // result of -1 means no row has that key.
                long rowIndex = value == null ? table.k(pkColumnIndex) : table.a(pkColumnIndex, value);
                if (rowIndex != -1L) {
                    try {
                        // The context is filled just long enough for the constructor, which needs
                        // it. The finally runs objectContext.f() even if construction throws, so
                        // the state set here does not outlive this block.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(DoujinNews.class), false, Collections.<String> emptyList());
                        realmObject = new DoujinNewsRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row matches, so control falls through to copy, which creates a row with
                    // this id.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // update is still passed to copy even when it was true but no row matched.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source id and copies the other fifteen fields through the
     * setters. If this source was already copied in the same operation, the cached proxy is
     * returned instead. For example, a source with id "n1" and votes 3 yields a managed object
     * whose id column holds "n1" and whose votes column then holds 3.
     */
    public static DoujinNews copy(Realm realm, DoujinNews newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DoujinNews) cachedRealmObject;
        } else {
            // The primary key value is needed to create the object, so it is passed in first
            DoujinNews realmObject = realm.createObjectInternal(DoujinNews.class, ((DoujinNewsRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new object enters the cache before its fields are set, so any lookup of the same
            // source during the copy finds it instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$type(((DoujinNewsRealmProxyInterface) newObject).realmGet$type());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$img(((DoujinNewsRealmProxyInterface) newObject).realmGet$img());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$subject(((DoujinNewsRealmProxyInterface) newObject).realmGet$subject());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$summary(((DoujinNewsRealmProxyInterface) newObject).realmGet$summary());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$time(((DoujinNewsRealmProxyInterface) newObject).realmGet$time());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$votes(((DoujinNewsRealmProxyInterface) newObject).realmGet$votes());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$stars(((DoujinNewsRealmProxyInterface) newObject).realmGet$stars());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$comments(((DoujinNewsRealmProxyInterface) newObject).realmGet$comments());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$sticky(((DoujinNewsRealmProxyInterface) newObject).realmGet$sticky());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$removed(((DoujinNewsRealmProxyInterface) newObject).realmGet$removed());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$version(((DoujinNewsRealmProxyInterface) newObject).realmGet$version());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$href(((DoujinNewsRealmProxyInterface) newObject).realmGet$href());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$vote(((DoujinNewsRealmProxyInterface) newObject).realmGet$vote());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$star(((DoujinNewsRealmProxyInterface) newObject).realmGet$star());
            ((DoujinNewsRealmProxyInterface) realmObject).realmSet$visit(((DoujinNewsRealmProxyInterface) newObject).realmGet$visit());
            // The returned object is managed, so later setter calls on it write to the row.
            return realmObject;
        }
    }

    /**
     * Writes object into the table without creating a proxy and returns the row index. An object
     * already in this realm returns its own row index with no writes. Otherwise the row is found
     * by id, or produced by OsObject.b when none matches, and all fifteen non-key columns are
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, DoujinNews object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(DoujinNews.class);
        // The native pointer, column info and key column are fetched once and reused for every
        // write below.
        long tableNativePtr = table.getNativePtr();
        DoujinNewsColumnInfo columnInfo = (DoujinNewsColumnInfo) realm.f.c(DoujinNews.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((DoujinNewsRealmProxyInterface) object).realmGet$id();
        // A null id searches with nativeFindFirstNull and any other with nativeFindFirstString. A
        // result of -1 means not found.
        long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex)
                : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // The source object is mapped to its row index before the field writes, so the caller can
        // read the mapping afterwards.
        cache.put(object, rowIndex);
        // The int from realmGet$type widens to long for nativeSetLong without loss, so type
        // round-trips unless it is later read back outside int range.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$img = ((DoujinNewsRealmProxyInterface) object).realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
        }
        String realmGet$subject = ((DoujinNewsRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$summary = ((DoujinNewsRealmProxyInterface) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$votes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$stars(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$comments(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stickyIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$sticky(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$version(), false);
        String realmGet$href = ((DoujinNewsRealmProxyInterface) object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$vote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$star(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$visit(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, pointer, column info and key column are looked up
     * once for the whole iterator. Objects already in cache are skipped, so a repeated element is
     * written only once, and an empty iterator writes nothing. Every element is cast to
     * DoujinNews, so another model type in the iterator throws ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DoujinNews.class);
        long tableNativePtr = table.getNativePtr();
        DoujinNewsColumnInfo columnInfo = (DoujinNewsColumnInfo) realm.f.c(DoujinNews.class);
        long pkColumnIndex = table.d();
        DoujinNews object = null;
        while (objects.hasNext()) {
            object = (DoujinNews) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already in this realm are recorded with their existing row index and not
            // rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy)object).d().b().c());
                continue;
            }
            String primaryKeyValue = ((DoujinNewsRealmProxyInterface) object).realmGet$id();
            long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex)
                    : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            // Caching before the writes means a later duplicate of this element hits the
            // containsKey check above and is skipped.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$img = ((DoujinNewsRealmProxyInterface) object).realmGet$img();
            if (realmGet$img != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
            }
            String realmGet$subject = ((DoujinNewsRealmProxyInterface) object).realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
            }
            String realmGet$summary = ((DoujinNewsRealmProxyInterface) object).realmGet$summary();
            if (realmGet$summary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$votes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$stars(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$comments(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stickyIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$sticky(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$removed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$version(), false);
            String realmGet$href = ((DoujinNewsRealmProxyInterface) object).realmGet$href();
            if (realmGet$href != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$vote(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$star(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((DoujinNewsRealmProxyInterface) object).realmGet$visit(), false);
        }
    }

    /**
     * Overwrites each non-key field of the managed realmObject with newObject's values through the
     * setters, then returns realmObject itself. id is left unchanged because the row was found by
     * that id. Every field is written even when its value is the same.
     */
    static DoujinNews update(Realm realm, DoujinNews realmObject, DoujinNews newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$type(((DoujinNewsRealmProxyInterface) newObject).realmGet$type());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$img(((DoujinNewsRealmProxyInterface) newObject).realmGet$img());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$subject(((DoujinNewsRealmProxyInterface) newObject).realmGet$subject());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$summary(((DoujinNewsRealmProxyInterface) newObject).realmGet$summary());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$time(((DoujinNewsRealmProxyInterface) newObject).realmGet$time());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$votes(((DoujinNewsRealmProxyInterface) newObject).realmGet$votes());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$stars(((DoujinNewsRealmProxyInterface) newObject).realmGet$stars());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$comments(((DoujinNewsRealmProxyInterface) newObject).realmGet$comments());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$sticky(((DoujinNewsRealmProxyInterface) newObject).realmGet$sticky());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$removed(((DoujinNewsRealmProxyInterface) newObject).realmGet$removed());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$version(((DoujinNewsRealmProxyInterface) newObject).realmGet$version());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$href(((DoujinNewsRealmProxyInterface) newObject).realmGet$href());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$vote(((DoujinNewsRealmProxyInterface) newObject).realmGet$vote());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$star(((DoujinNewsRealmProxyInterface) newObject).realmGet$star());
        ((DoujinNewsRealmProxyInterface) realmObject).realmSet$visit(((DoujinNewsRealmProxyInterface) newObject).realmGet$visit());
        return realmObject;
    }

    /**
     * Returns the instance built once at class load, so all callers share it.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Must match the literal validateTable looks up, or validation and table access would refer to
     * different tables.
     */
    public static String getTableName() {
        return "class_DoujinNews";
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DoujinNews = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // every string column is read twice per call.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append(realmGet$votes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stars:");
        stringBuilder.append(realmGet$stars());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sticky:");
        stringBuilder.append(realmGet$sticky());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{href:");
        stringBuilder.append(realmGet$href() != null ? realmGet$href() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vote:");
        stringBuilder.append(realmGet$vote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{star:");
        stringBuilder.append(realmGet$star());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit:");
        stringBuilder.append(realmGet$visit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its halves. For example, row 5 gives
        // 5, and row 4294967297 (2^32 + 1) gives (2^32 + 1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() must match, an unmanaged DoujinNews never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        DoujinNewsRealmProxy aDoujinNews = (DoujinNewsRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aDoujinNews.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aDoujinNews.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: the same realm and table with a different row index means a different
        // object.
        if (proxyState.b().c() != aDoujinNews.proxyState.b().c()) return false;

        return true;
    }

}
