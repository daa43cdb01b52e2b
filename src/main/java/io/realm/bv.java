/*
 * Maps the RecommendContent model onto a Realm table of 17 columns. The proxy's getters and
 * setters read and write its bound row through the column indices kept in
 * RecommendContentColumnInfo. Static helpers describe the expected schema, check an existing table
 * against it, and copy or upsert plain objects into a realm. Copies and upserts key rows by the
 * String id: they look a row up first and create one only when none matches, while a shared cache
 * map records each source object's result so a repeat of it is handled once. a() must run before
 * any accessor, since it is the only place proxyState and columnInfo are assigned.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RecommendContent;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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
 * Proxy subclass of RecommendContent. It implements bw, which supplies the realmGet$ and realmSet$
 * accessors the static helpers cast to, and io.realm.internal.m, whose d() exposes proxyState so
 * other code can test which realm an object belongs to.
 */
public class bv extends RecommendContent
        implements bw, io.realm.internal.m {

    /**
     * Holds the column index of each of the 17 fields in the bound table. The proxy reads
     * columnInfo on every get and set, and the static upsert paths fetch it from realm.f.c(...). A
     * copy is made by building a new instance rather than by returning this one.
     */
    static final class RecommendContentColumnInfo extends io.realm.internal.c_2 {
        /**
         * Index of the primary key column; validateTable compares it with table.d() to confirm
         * that the table's primary key is this column.
         */
        long idIndex;
        /**
         * Index of the type column, which is stored as a long and narrowed to int by
         * realmGet$type.
         */
        long typeIndex;
        long imgIndex;
        long subjectIndex;
        long summaryIndex;
        long timeIndex;
        long votesIndex;
        long starsIndex;
        long visitIndex;
        long commentsIndex;
        long stickyIndex;
        long hotIndex;
        long removedIndex;
        long versionIndex;
        long hrefIndex;
        long voteIndex;
        long starIndex;

        /**
         * Looks up every column by name and expected type through the base class a(table, name,
         * type). The 17 passed to super matches the number of index fields filled here and the
         * column count that validateTable demands.
         */
        RecommendContentColumnInfo(SharedRealm sharedRealm, Table table) {
            super(17);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.typeIndex = a(table, "type", RealmFieldType.INTEGER);
            this.imgIndex = a(table, "img", RealmFieldType.STRING);
            this.subjectIndex = a(table, "subject", RealmFieldType.STRING);
            this.summaryIndex = a(table, "summary", RealmFieldType.STRING);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.votesIndex = a(table, "votes", RealmFieldType.INTEGER);
            this.starsIndex = a(table, "stars", RealmFieldType.INTEGER);
            this.visitIndex = a(table, "visit", RealmFieldType.INTEGER);
            this.commentsIndex = a(table, "comments", RealmFieldType.INTEGER);
            this.stickyIndex = a(table, "sticky", RealmFieldType.BOOLEAN);
            this.hotIndex = a(table, "hot", RealmFieldType.BOOLEAN);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
            this.hrefIndex = a(table, "href", RealmFieldType.STRING);
            this.voteIndex = a(table, "vote", RealmFieldType.BOOLEAN);
            this.starIndex = a(table, "star", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor. The base class receives src and the mutable flag, then a(src, this)
         * copies all 17 indices so the new instance points at the same columns.
         */
        RecommendContentColumnInfo(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @java.lang.Override
        protected final io.realm.internal.c_2 a(boolean mutable) {
            // Builds the copy through the copy constructor, so both results carry the same 17
            // indices and only the flag handed to the base class differs.
            return new RecommendContentColumnInfo(this, mutable);
        }

        @java.lang.Override
        protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final RecommendContentColumnInfo src = (RecommendContentColumnInfo) rawSrc;
            final RecommendContentColumnInfo dst = (RecommendContentColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.imgIndex = src.imgIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.summaryIndex = src.summaryIndex;
            dst.timeIndex = src.timeIndex;
            dst.votesIndex = src.votesIndex;
            dst.starsIndex = src.starsIndex;
            dst.visitIndex = src.visitIndex;
            dst.commentsIndex = src.commentsIndex;
            dst.stickyIndex = src.stickyIndex;
            dst.hotIndex = src.hotIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
            dst.hrefIndex = src.hrefIndex;
            dst.voteIndex = src.voteIndex;
            dst.starIndex = src.starIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the bound table; null until a() assigns it from the object context.
     */
    private RecommendContentColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row. It is assigned only in a(), so every accessor,
     * hashCode and equals need a() to have run first.
     */
    private aw<RecommendContent> proxyState;
    /**
     * Field names in schema order, the same order that createExpectedObjectSchemaInfo and the
     * column info use; it is wrapped unmodifiable so callers cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("img");
        fieldNames.add("subject");
        fieldNames.add("summary");
        fieldNames.add("time");
        fieldNames.add("votes");
        fieldNames.add("stars");
        fieldNames.add("visit");
        fieldNames.add("comments");
        fieldNames.add("sticky");
        fieldNames.add("hot");
        fieldNames.add("removed");
        fieldNames.add("version");
        fieldNames.add("href");
        fieldNames.add("vote");
        fieldNames.add("star");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this line runs, since a() is the only code in this
     * class that assigns it.
     */
    bv() {
        proxyState.deactivate();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void a() {
        // The null check makes binding happen once. Later calls keep the first realm and row even
        // if the context has changed since.
        if (proxyState == null) {
            // The context comes from io.realm.a_2.g.get(). copyOrUpdate fills it through
            // objectContext.a(...) just before new bv(), so the binding here picks up the row
            // found there. The cast fails if the holder has another type.
            io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.g.get();
            columnInfo = (RecommendContentColumnInfo) context.c();
            // proxyState is created before its setters run. columnInfo is cast to this class's
            // column info, so a context built for another model type would fail at this line.
            proxyState = new aw<>(this);
            proxyState.setRealm(context.a());
            proxyState.setRow(context.b());
            proxyState.setExcludeFields(context.d());
            // The excluded fields and the loaded flag also come from the context. Setters consult
            // isLoaded() on their isActive() branch and drop the value when it is false.
            proxyState.setLoaded(context.e());
        }
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isActive()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside the proxyState.isActive() branch this setter never stores anything. After the e() call
        // it always throws, so id can only be given when the row is created, as copy does through
        // realm.a(...).
        proxyState.getRealm().e();
        // Primary Key redefine.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isActive()) {
            // When proxyState.isLoaded() is false the value is dropped silently, with no exception.
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            // This branch writes through the row's table with a trailing true and skips
            // proxyState.getRealm().e(). The normal path below calls e() before touching the row, and
            // every getter does the same.
            row.b().a(columnInfo.typeIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm().e();
        // f(...) returns the stored long. The cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow().f(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$img(String value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            if (value == null) {
                row.b().a(columnInfo.imgIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.imgIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.getRealm().e();
        if (value == null) {
            // On the normal path a null is stored through c(index) instead of a(index, value).
            // validateTable requires img's column to be nullable, so null is an accepted value.
            proxyState.getRow().c(columnInfo.imgIndex);
            return;
        }
        proxyState.getRow().a(columnInfo.imgIndex, value);
    }

    @Override
    public String realmGet$img() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.imgIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            if (value == null) {
                row.b().a(columnInfo.subjectIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.subjectIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.getRealm().e();
        if (value == null) {
            proxyState.getRow().c(columnInfo.subjectIndex);
            return;
        }
        proxyState.getRow().a(columnInfo.subjectIndex, value);
    }

    @Override
    public String realmGet$subject() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$summary(String value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            if (value == null) {
                row.b().a(columnInfo.summaryIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.summaryIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.getRealm().e();
        if (value == null) {
            proxyState.getRow().c(columnInfo.summaryIndex);
            return;
        }
        proxyState.getRow().a(columnInfo.summaryIndex, value);
    }

    @Override
    public String realmGet$summary() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.summaryIndex);
    }

    @Override
    public void realmSet$time(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.timeIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.timeIndex, value);
    }

    @Override
    public long realmGet$time() {
        proxyState.getRealm().e();
        // time is returned as the full long with no narrowing, unlike type.
        return proxyState.getRow().f(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$votes(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.votesIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.votesIndex, value);
    }

    @Override
    public long realmGet$votes() {
        proxyState.getRealm().e();
        return proxyState.getRow().f(columnInfo.votesIndex);
    }

    @Override
    public void realmSet$stars(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.starsIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.starsIndex, value);
    }

    @Override
    public long realmGet$stars() {
        proxyState.getRealm().e();
        return proxyState.getRow().f(columnInfo.starsIndex);
    }

    @Override
    public void realmSet$visit(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.visitIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.visitIndex, value);
    }

    @Override
    public long realmGet$visit() {
        proxyState.getRealm().e();
        return proxyState.getRow().f(columnInfo.visitIndex);
    }

    @Override
    public void realmSet$comments(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.commentsIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.commentsIndex, value);
    }

    @Override
    public long realmGet$comments() {
        proxyState.getRealm().e();
        return proxyState.getRow().f(columnInfo.commentsIndex);
    }

    @Override
    public void realmSet$sticky(boolean value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.stickyIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.stickyIndex, value);
    }

    @Override
    public boolean realmGet$sticky() {
        proxyState.getRealm().e();
        // g(...) reads the boolean column; e() runs first, as in every getter.
        return proxyState.getRow().g(columnInfo.stickyIndex);
    }

    @Override
    public void realmSet$hot(boolean value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.hotIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.hotIndex, value);
    }

    @Override
    public boolean realmGet$hot() {
        proxyState.getRealm().e();
        return proxyState.getRow().g(columnInfo.hotIndex);
    }

    @Override
    public void realmSet$removed(boolean value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.removedIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.removedIndex, value);
    }

    @Override
    public boolean realmGet$removed() {
        proxyState.getRealm().e();
        return proxyState.getRow().g(columnInfo.removedIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.versionIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.versionIndex, value);
    }

    @Override
    public long realmGet$version() {
        proxyState.getRealm().e();
        return proxyState.getRow().f(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$href(String value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            if (value == null) {
                row.b().a(columnInfo.hrefIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.hrefIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.getRealm().e();
        if (value == null) {
            proxyState.getRow().c(columnInfo.hrefIndex);
            return;
        }
        proxyState.getRow().a(columnInfo.hrefIndex, value);
    }

    @Override
    public String realmGet$href() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.hrefIndex);
    }

    @Override
    public void realmSet$vote(boolean value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.voteIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.voteIndex, value);
    }

    @Override
    public boolean realmGet$vote() {
        proxyState.getRealm().e();
        return proxyState.getRow().g(columnInfo.voteIndex);
    }

    @Override
    public void realmSet$star(boolean value) {
        if (proxyState.isActive()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            io.realm.internal.o row = proxyState.getRow();
            row.b().a(columnInfo.starIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm().e();
        proxyState.getRow().a(columnInfo.starIndex, value);
    }

    @Override
    public boolean realmGet$star() {
        proxyState.getRealm().e();
        return proxyState.getRow().g(columnInfo.starIndex);
    }

    /**
     * Describes the table a fresh realm should hold, in FIELD_NAMES order. The flags are true,
     * true, false only for id, the column validateTable requires as the indexed primary key. They
     * are false, false, false for the four other strings, which it requires nullable, and false,
     * false, true for the twelve int, long and boolean fields, which it requires non-nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes the bare class name; the table itself carries the class_ prefix, as in
        // getTableName and validateTable.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RecommendContent");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("img", RealmFieldType.STRING, false, false, false);
        builder.a("subject", RealmFieldType.STRING, false, false, false);
        builder.a("summary", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("votes", RealmFieldType.INTEGER, false, false, true);
        builder.a("stars", RealmFieldType.INTEGER, false, false, true);
        builder.a("visit", RealmFieldType.INTEGER, false, false, true);
        builder.a("comments", RealmFieldType.INTEGER, false, false, true);
        builder.a("sticky", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("hot", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("vote", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("star", RealmFieldType.BOOLEAN, false, false, true);
        // builder.a() with no arguments finishes the builder and returns the schema object that is
        // kept in schemaInfo.
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    // Checks that the table in the existing Realm file matches the expected schema.
    public static RecommendContentColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order, and the first failure throws RealmMigrationNeededException
        // with sharedRealm.h() as its first argument, so each call reports at most one problem.
        if (!sharedRealm.a("class_RecommendContent")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "The 'RecommendContent' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RecommendContent");
        // table.c() gives the number of columns stored in the file.
        long columnCount = table.c();
        // Worked cases: 16 columns always throws. 18 columns throws unless allowExtraColumns is
        // true, in which case the count is only logged and the name checks below still run.
        // Exactly 17 skips this block.
        if (columnCount != 17L) {
            if (columnCount < 17L) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is more than expected - expected 17 but was " + columnCount);
            }
            // With extra columns allowed, the count is only logged through RealmLog, with %1$d as
            // the format slot for columnCount.
            RealmLog.a("Field count is more than expected - expected 17 but was %1$d", columnCount);
        }
        // Maps each existing column name to its stored type, so the per-field checks below test
        // presence and type by name rather than by column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }
        // Built before the primary key checks because they compare against idIndex; it resolves
        // each expected column by name in this table.
        RecommendContentColumnInfo columnInfo = new RecommendContentColumnInfo(sharedRealm, table);
        // table.e() reports whether any primary key exists, and table.d() then gives its column,
        // which must be id's column.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // When the key sits on another column, table.b(table.d()) supplies that column's name for
        // the message.
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type checks compare against the map built above, so they judge the column named id, not
        // the column at idIndex.
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be nullable in the file, in line with the schema above, where id's third flag is
        // false.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // table.a("id") resolves the column by name here rather than using idIndex, and j(...)
        // then tells whether that column carries a search index.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The remaining fields repeat one three-step check: the column is present, it is stored
        // with the expected type, and it is nullable or not according to the Java type.
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // For int, long and boolean fields a nullable column fails the check, since the primitive
        // getters here cannot return null.
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        // For String fields the opposite holds: the column must be nullable, or the check fails.
        if (!table.a(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'img' is required. Either set @Required to field 'img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        if (!table.a(columnInfo.subjectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        if (!table.a(columnInfo.summaryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.a(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("votes")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'votes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("votes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'votes' in existing Realm file.");
        }
        if (table.a(columnInfo.votesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'votes' does support null values in the existing Realm file. Use corresponding boxed type for field 'votes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stars")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'stars' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stars") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'stars' in existing Realm file.");
        }
        if (table.a(columnInfo.starsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'stars' does support null values in the existing Realm file. Use corresponding boxed type for field 'stars' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visit")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'visit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'visit' in existing Realm file.");
        }
        if (table.a(columnInfo.visitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'visit' does support null values in the existing Realm file. Use corresponding boxed type for field 'visit' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'comments' in existing Realm file.");
        }
        if (table.a(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sticky")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'sticky' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sticky") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'sticky' in existing Realm file.");
        }
        if (table.a(columnInfo.stickyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'sticky' does support null values in the existing Realm file. Use corresponding boxed type for field 'sticky' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hot")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'hot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hot") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'hot' in existing Realm file.");
        }
        if (table.a(columnInfo.hotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'hot' does support null values in the existing Realm file. Use corresponding boxed type for field 'hot' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.a(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // version is checked as 'long', matching its long accessors, while type alone among the
        // integer columns is checked as 'int'.
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.a(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("href")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'href' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("href") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'href' in existing Realm file.");
        }
        if (!table.a(columnInfo.hrefIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'href' is required. Either set @Required to field 'href' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vote")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'vote' in existing Realm file.");
        }
        if (table.a(columnInfo.voteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'vote' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("star")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'star' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("star") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'star' in existing Realm file.");
        }
        // star is the last check. Passing it means all 17 expected columns exist with matching
        // type and nullability.
        if (table.a(columnInfo.starIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'star' does support null values in the existing Realm file. Use corresponding boxed type for field 'star' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returns the column info built above, so its indices reflect this file's column
        // positions.
        return columnInfo;
    }

    /**
     * Copies newObject's field values onto realmObject, an existing managed proxy, by pairing each
     * source getter with the matching target setter. It returns the same target it was given.
     */
    static RecommendContent update(bf realm, RecommendContent realmObject, RecommendContent newObject, Map<RealmModel, io.realm.internal.m> cache) {
        bw realmObjectTarget = (bw) realmObject;
        bw realmObjectSource = (bw) newObject;
        // id is left out on purpose. realmSet$id throws outside the proxyState.isActive() branch, so
        // copying it here would abort the update. Every other field is copied, including null
        // strings, so the target ends up matching the source field for field.
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$img(realmObjectSource.realmGet$img());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$summary(realmObjectSource.realmGet$summary());
        realmObjectTarget.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectTarget.realmSet$votes(realmObjectSource.realmGet$votes());
        realmObjectTarget.realmSet$stars(realmObjectSource.realmGet$stars());
        realmObjectTarget.realmSet$visit(realmObjectSource.realmGet$visit());
        realmObjectTarget.realmSet$comments(realmObjectSource.realmGet$comments());
        realmObjectTarget.realmSet$sticky(realmObjectSource.realmGet$sticky());
        realmObjectTarget.realmSet$hot(realmObjectSource.realmGet$hot());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$href(realmObjectSource.realmGet$href());
        realmObjectTarget.realmSet$vote(realmObjectSource.realmGet$vote());
        realmObjectTarget.realmSet$star(realmObjectSource.realmGet$star());
        return realmObject;
    }

    public static long insertOrUpdate(bf realm, RecommendContent object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path g() is not written again, and
        // its current row index is returned as is.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
            return ((io.realm.internal.m) object).d().getRow().c();
        }
        // The table, its native pointer, the column info and the primary key column are all
        // resolved from realm before any lookup.
        Table table = realm.d(RecommendContent.class);
        long tableNativePtr = table.getNativePtr();
        RecommendContentColumnInfo columnInfo = (RecommendContentColumnInfo) realm.f.c(RecommendContent.class);
        long primaryKeyColumnIndex = table.d();
        // The id read here selects the row; a null id is matched against a null key value.
        String primaryKeyValue = ((bw) object).realmGet$id();

        long rowIndex;
        if (primaryKeyValue == null) {
            // nativeFindFirstNull handles a null id and nativeFindFirstString handles the rest,
            // both searching the primary key column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // -1 means no row with this primary key exists yet
        if (rowIndex == -1L) {
            // OsObject.b creates a row carrying primaryKeyValue and returns its index. For
            // example, id "a1" not found gives -1, then a new row, say index 5, which every write
            // below targets.
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // The cache entry maps the source object to its row index and is recorded before the field
        // writes.
        cache.put(object, rowIndex);
        // Each native set ends with false. Every field except id is overwritten, so an existing
        // row takes all of the object's current values.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((bw) object).realmGet$type(), false);
        String realmGet$img = ((bw) object).realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
        } else {
            // A null string is written as a null cell, not skipped, so an upsert can clear img on
            // an existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
        }
        String realmGet$subject = ((bw) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$summary = ((bw) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((bw) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((bw) object).realmGet$votes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((bw) object).realmGet$stars(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((bw) object).realmGet$visit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((bw) object).realmGet$comments(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stickyIndex, rowIndex, ((bw) object).realmGet$sticky(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hotIndex, rowIndex, ((bw) object).realmGet$hot(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((bw) object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((bw) object).realmGet$version(), false);
        String realmGet$href = ((bw) object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((bw) object).realmGet$vote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((bw) object).realmGet$star(), false);
        // The returned index is the matched row or the newly created one.
        return rowIndex;
    }

    /**
     * Applies the same upsert as insertOrUpdate to each element. The table, pointer, column info
     * and key column are looked up once for the whole run, and an empty iterator writes nothing.
     */
    public static void insertOrUpdateAll(bf realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(RecommendContent.class);
        long tableNativePtr = table.getNativePtr();
        RecommendContentColumnInfo columnInfo = (RecommendContentColumnInfo) realm.f.c(RecommendContent.class);
        long primaryKeyColumnIndex = table.d();
        RecommendContent object = null;
        while (objects.hasNext()) {
            // Every element is cast to RecommendContent, so any other model type raises
            // ClassCastException.
            object = (RecommendContent) objects.next();
            // Objects already in the cache, whether from an earlier element or an earlier call
            // that shared the map, are skipped, so a duplicate in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
                // A managed object of the same realm path only records its existing row index; its
                // values are not rewritten.
                cache.put(object, ((io.realm.internal.m) object).d().getRow().c());
                continue;
            }
            String primaryKeyValue = ((bw) object).realmGet$id();

            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            // As in insertOrUpdate, the cache entry comes before the field writes for this
            // element.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((bw) object).realmGet$type(), false);
            String realmGet$img = ((bw) object).realmGet$img();
            if (realmGet$img != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
            }
            String realmGet$subject = ((bw) object).realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
            }
            String realmGet$summary = ((bw) object).realmGet$summary();
            if (realmGet$summary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((bw) object).realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((bw) object).realmGet$votes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((bw) object).realmGet$stars(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((bw) object).realmGet$visit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((bw) object).realmGet$comments(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stickyIndex, rowIndex, ((bw) object).realmGet$sticky(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hotIndex, rowIndex, ((bw) object).realmGet$hot(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((bw) object).realmGet$removed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((bw) object).realmGet$version(), false);
            String realmGet$href = ((bw) object).realmGet$href();
            if (realmGet$href != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((bw) object).realmGet$vote(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((bw) object).realmGet$star(), false);
        }
    }

    /**
     * Returns a managed RecommendContent for object: the object itself if it is already managed
     * here, a cached result, an updated existing row when update is set and the id matches, or a
     * fresh copy otherwise.
     */
    public static RecommendContent copyOrUpdate(bf realm, RecommendContent object, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        // realm.c is compared by reference, so a managed object whose realm holds a different c is
        // rejected before any lookup or cache use.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Checked after the thread test. A matching path means the object is already in this
        // realm, and it is returned without copying.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
            return object;
        }
        // Fetched before the cache test because the update branch below fills it and then calls
        // f() on it.
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecommendContent) cachedRealmObject;
        } else {
            RecommendContent realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.d(RecommendContent.class);
                long pkColumnIndex = table.d();
                String value = ((bw) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    // table.k finds the first row with a null key and table.a the first row with a
                    // matching string; both give -1 when none exists.
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        // The context is filled with this realm, the found row and the column info
                        // just before new bv(), so a() can bind the new proxy to that row. The
                        // trailing false and empty list are passed to the context as well.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(RecommendContent.class), false, Collections.<String> emptyList());
                        realmObject = new bv();
                        // Cached before update runs, so a later appearance of the same source
                        // object maps to this proxy.
                        cache.put(object, (io.realm.internal.m) realmObject);
                    } finally {
                        // f() is called in finally, so it follows objectContext.a(...) on every
                        // path, including an exception thrown by new bv().
                        objectContext.f();
                    }
                } else {
                    // No row has this id, so the method falls back to copy, which creates the row.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // The found row is overwritten with every field except id, which already matches.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed object whose primary key is newObject's id, then copies the other 16
     * fields through the setters. A cached result for newObject is returned instead when present.
     */
    public static RecommendContent copy(bf realm, RecommendContent newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecommendContent) cachedRealmObject;
        } else {
            // The id is given at creation because realmSet$id refuses changes afterwards. The
            // false and the empty list are passed to realm.a unchanged.
            RecommendContent realmObject = realm.a(RecommendContent.class, ((bw) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the field copies, so a repeat of newObject during this copy finds the
            // new object.
            cache.put(newObject, (io.realm.internal.m) realmObject);
            bw realmObjectSource = (bw) newObject;
            bw realmObjectCopy = (bw) realmObject;
            // These setters run on a managed proxy, so each goes through the isActive check and
            // the row write shown above.
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$img(realmObjectSource.realmGet$img());
            realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
            realmObjectCopy.realmSet$summary(realmObjectSource.realmGet$summary());
            realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
            realmObjectCopy.realmSet$votes(realmObjectSource.realmGet$votes());
            realmObjectCopy.realmSet$stars(realmObjectSource.realmGet$stars());
            realmObjectCopy.realmSet$visit(realmObjectSource.realmGet$visit());
            realmObjectCopy.realmSet$comments(realmObjectSource.realmGet$comments());
            realmObjectCopy.realmSet$sticky(realmObjectSource.realmGet$sticky());
            realmObjectCopy.realmSet$hot(realmObjectSource.realmGet$hot());
            realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            realmObjectCopy.realmSet$href(realmObjectSource.realmGet$href());
            realmObjectCopy.realmSet$vote(realmObjectSource.realmGet$vote());
            realmObjectCopy.realmSet$star(realmObjectSource.realmGet$star());
            return realmObject;
        }
    }

    // Returns the state that links this proxy to its realm and row.
    @Override
    public aw<?> d() {
        return proxyState;
    }

    /**
     * class_ followed by the model name; the same literal is used in validateTable's lookups.
     */
    public static String getTableName() {
        return "class_RecommendContent";
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row; an invalid object prints the
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RecommendContent = proxy[{id:a1},{type:2},...,{star:false}], with null
        // strings shown as the word null. Each non-null string getter is called twice, once for
        // the test and once for the text.
        StringBuilder stringBuilder = new StringBuilder("RecommendContent = proxy[");
        stringBuilder.append("{id:");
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
        stringBuilder.append("{visit:");
        stringBuilder.append(realmGet$visit());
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
        stringBuilder.append("{hot:");
        stringBuilder.append(realmGet$hot());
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hash uses the same three values that equals compares, realm path, table name and row
        // index, so equal proxies hash alike.
        String realmName = proxyState.getRealm().g();
        // The table name comes from the row's table b().j(), and the row index from the row's c().
        String tableName = proxyState.getRow().b().j();
        long rowIndex = proxyState.getRow().c();

        // Starts at 17 and folds each part in with multiplier 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XOR of its two halves; for example 0x100000002
        // gives 1 XOR 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only bv instances can be equal, never a plain RecommendContent.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail once the classes match.
        bv aRecommendContent = (bv)o;

        String path = proxyState.getRealm().g();
        String otherPath = aRecommendContent.proxyState.getRealm().g();
        // Paths match when both are null or both are equal; any other pairing returns false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().b().j();
        String otherTableName = aRecommendContent.proxyState.getRow().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with the same path and table still differ if their row indexes differ, while two
        // proxies on the same row compare equal.
        if (proxyState.getRow().c() != aRecommendContent.proxyState.getRow().c()) return false;

        return true;
    }

}
