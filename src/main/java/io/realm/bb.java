/*
 * Maps RankOption's text (string) and score (integer) fields onto a two-column table named
 * "class_RankOption" and acts as the managed proxy for such objects. The static a(SharedRealm,
 * boolean) checks an existing table against that schema and returns an a_2 holding both column
 * keys. The getters and setters reach the row through the ProxyState in b, which a() must set up
 * first. The static copy methods (a/b with a cache map) and insert methods (a with a Long cache)
 * move objects into a Realm, while equals and hashCode identify a proxy by realm path, table name
 * and row value.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankOption;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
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

@SuppressWarnings("all")
public class bb extends RankOption
    implements RealmObjectProxy, bc {

    /**
     * Holds one column key per field, text in a and score in b, so accessors can address columns
     * without name lookups.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;

        /**
         * super(2) sizes the info for exactly two columns, and each key is looked up by name
         * together with its expected field type.
         */
        a_2(SharedRealm sharedRealm, Table table) {
            super(2);
            this.a = a(table, "text", RealmFieldType.STRING);
            this.b = a(table, "score", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor; the key values come across through the a(ColumnInfo, ColumnInfo)
         * override below.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
        }
    }

    /**
     * c is built once by e() when the class loads, and d lists the field names in declaration
     * order, wrapped so it cannot be modified.
     */
    private static final OsObjectSchemaInfo c = e();
    private static final List<String> d;

    /**
     * Both fields stay null until a() runs, and every accessor, equals and hashCode dereference
     * them.
     */
    private a_2 a;
    private ProxyState<RankOption> b;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("score");
        d = Collections.unmodifiableList(fieldNames);
    }

    bb() {
        b.g();
    }

    @Override
    public void a() {
        // The early return keeps the first state if a() is called again.
        if (b != null) {
            return;
        }
        // Column info and all four values given to the new ProxyState come from the context object
        // held in BaseRealm.g, read at the moment a() runs.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        a = (a_2) context.c();
        b = new ProxyState<RankOption>(this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        b.a().e();
        // Reads the text column (key a.a) from the row returned by b.b().
        return (java.lang.String) b.b().k(a.a);
    }

    @Override
    public void realmSet$text(String value) {
        if (b.f()) {
            // Still under construction: only written when default values are accepted.
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.a, row.c(), true);
                return;
            }
            row.b().a(a.a, row.c(), value, true);
            return;
        }

        // Once construction is over, null goes through c(column) and any other value through
        // a(column, value).
        b.a().e();
        if (value == null) {
            b.b().c(a.a);
            return;
        }

        b.b().a(a.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$score() {
        b.a().e();
        // The null check must come first because f returns a primitive long, which has no null
        // form.
        if (b.b().b(a.b)) {
            return null;
        }
        // The long is narrowed to int, keeping only its low 32 bits; a stored 4294967297 reads
        // back as 1.
        return (int) b.b().f(a.b);
    }

    @Override
    public void realmSet$score(Integer value) {
        if (b.f()) {
            // Still under construction: only written when default values are accepted.
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.b, row.c(), true);
                return;
            }
            // value is known to be non-null here, so unboxing to int and widening to long cannot
            // throw.
            row.b().a(a.b, row.c(), (long) value, true);
            return;
        }

        b.a().e();
        if (value == null) {
            b.b().c(a.b);
            return;
        }

        // Same null split as realmSet$text, with the Integer widened to long for storage.
        b.b().a(a.b, (long) value);
    }

    /**
     * Both fields are declared with the same three false flags, and the order text then score
     * matches d and the a_2 constructor.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RankOption");
        builder.a("text", RealmFieldType.STRING, false, false, false);
        builder.a("score", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo b() {
        return c;
    }

    /**
     * Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException.
     * With 3 columns, allowExtraColumns true only logs a message, false throws, and 1 column
     * always throws.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_RankOption")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "The 'RankOption' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RankOption");
        final long columnCount = table.c();
        if (columnCount != 2L) {
            if (columnCount < 2L) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is more than expected - expected 2 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
        }
        // Types are collected by name over every column, so extra columns do not affect the
        // lookups for text and score.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Column keys are resolved before the per-field checks because the nullability checks
        // (table.a) need them.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Any table for which e() is true is rejected, and the column reported is the one at index
        // d().
        if (table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary Key defined for field " + table.b(table.d()) + " was removed.");
        }

        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        // Throws whenever table.a returns false for the text column; the same test is applied to
        // score below.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("score")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'score' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("score") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'Integer' for field 'score' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'score' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'score' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String c() {
        return "class_RankOption";
    }

    /**
     * An object whose realm's c field differs from this realm's is rejected, one already in a
     * realm with the same path g() comes back unchanged, and anything else is looked up in cache
     * before b copies it.
     */
    public static RankOption a(Realm realm, RankOption object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RankOption) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    public static RankOption b(Realm realm, RankOption newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        // The cache maps source objects to the proxies already made for them in this copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RankOption) cachedRealmObject;
        }

        // The new object is cached before its fields are set, so a later lookup of the same source
        // reuses it instead of creating a second row.
        RankOption realmObject = realm.createObjectInternal(RankOption.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        bc realmObjectSource = (bc) newObject;
        bc realmObjectCopy = (bc) realmObject;

        // Both sides go through the bc interface, so the source may be a plain RankOption subclass
        // or another proxy.
        realmObjectCopy.realmSet$text(realmObjectSource.realmGet$text());
        realmObjectCopy.realmSet$score(realmObjectSource.realmGet$score());
        return realmObject;
    }

    /**
     * Writes one object straight into the table and returns the value used as its row, without
     * building a proxy.
     */
    public static long a(Realm realm, RankOption object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            // An object already in a realm with this path is not inserted again; the value from
            // its row's c() is returned instead.
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(RankOption.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(RankOption.class);
        // The new row is recorded in cache before its columns are written.
        long rowIndex = OsObject.b(table);
        cache.put(object, rowIndex);
        String realmGet$text = ((bc) object).realmGet$text();
        // Nulls are written explicitly with nativeSetNull rather than leaving the column at its
        // initial value.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        Integer realmGet$score = ((bc) object).realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the insert above that shares one table pointer and column info across the
     * whole iterator.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RankOption.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(RankOption.class);
        RankOption object = null;
        while (objects.hasNext()) {
            object = (RankOption) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).d().a() != null
                        && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).d().b().c());
                    continue;
                }
                long rowIndex = OsObject.b(table);
                cache.put(object, rowIndex);
                String realmGet$text = ((bc) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
                }
                Integer realmGet$score = ((bc) object).realmGet$score();
                if (realmGet$score != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, realmGet$score, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy is not read, because the getters would otherwise access its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankOption = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return b;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and the row value in the 17/31 style, treating null
        // strings as 0.
        String realmName = b.a().g();
        String tableName = b.b().b().j();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by XOR-ing its high and low halves; 4294967297
        // gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same three values hashCode uses, so equal proxies always hash alike, and
        // the getClass test makes any subclass unequal to bb.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        bb aRankOption = (bb) o;

        String path = b.a().g();
        String otherPath = aRankOption.b.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aRankOption.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long rowIndex = b.b().c();
        long otherRowIndex = aRankOption.b.b().c();
        if (rowIndex != otherRowIndex) return false;

        return true;
    }

}
