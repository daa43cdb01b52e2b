/*
 * Maps MallItem onto the stored table class_MallItem: each getter and setter reads or writes one
 * column of the row held in proxyState, using the column positions kept in a MallItemColumnInfo.
 * SCHEMA_INFO and validateTable describe and check the fourteen columns, and validateTable returns
 * a MallItemColumnInfo built from the table it checked. copyOrUpdate, copy and update move values
 * from a plain MallItem into a row through the setters, while insertOrUpdate and
 * insertOrUpdateList write columns directly through static Table calls. Objects with the same id
 * share one row, found by searching the primary-key column, and the cache maps passed in record
 * each source object already handled. The accessors dereference proxyState and columnInfo, and
 * only a() assigns them.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.MallItem;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Subclasses MallItem and replaces its field access with the row-backed realmGet$ and realmSet$
 * methods below. copy, update and the insert methods cast plain MallItem objects to ah so they can
 * call the same method names on either side.
 */
public class MallItemRealmProxy extends MallItem
    implements ah, io.realm.internal.RealmObjectProxy {

    /**
     * Holds the table position of each of the 14 MallItem columns, looked up once by name, so the
     * accessors address a column by a stored long. A field added to the schema needs an index
     * field here, a lookup in the first constructor and a line in the copy method.
     */
    static final class MallItemColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Position of the id column; validateTable also compares it with the table's primary-key
         * column.
         */
        long idIndex;
        long nameIndex;
        long iconIndex;
        long changeNumIndex;
        long maxNumIndex;
        long scoreIndex;
        long timeIndex;
        long remainingNumIndex;
        long isSoldoutIndex;
        long exceedIndex;
        long descriptionIndex;
        long isRemovedIndex;
        long versionIndex;
        long expireTimeIndex;

        /**
         * Looks up each column by name and expected type through the three-argument a(...), in the
         * same order as FIELD_NAMES; super(14) matches the fourteen lookups that follow.
         */
        MallItemColumnInfo(SharedRealm realm, Table table) {
            super(14);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.iconIndex = a(table, "icon", RealmFieldType.STRING);
            this.changeNumIndex = a(table, "changeNum", RealmFieldType.INTEGER);
            this.maxNumIndex = a(table, "maxNum", RealmFieldType.INTEGER);
            this.scoreIndex = a(table, "score", RealmFieldType.INTEGER);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.remainingNumIndex = a(table, "remainingNum", RealmFieldType.INTEGER);
            this.isSoldoutIndex = a(table, "isSoldout", RealmFieldType.BOOLEAN);
            this.exceedIndex = a(table, "exceed", RealmFieldType.BOOLEAN);
            this.descriptionIndex = a(table, "description", RealmFieldType.STRING);
            this.isRemovedIndex = a(table, "isRemoved", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
            this.expireTimeIndex = a(table, "expireTime", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: the superclass receives src and the mutable flag, then a(src, this)
         * copies all fourteen indices, so the new object addresses the same columns as src.
         */
        MallItemColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new MallItemColumnInfo built by the copy constructor from this one, carrying
         * the given mutable flag.
         */
        @Override
        protected final io.realm.internal.ColumnInfo a(boolean mutable) {
            return new MallItemColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both must be MallItemColumnInfo instances, or
         * the casts throw ClassCastException. A field left out here would keep its Java default of
         * zero in a freshly built copy.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final MallItemColumnInfo srcInfo = (MallItemColumnInfo) src;
            final MallItemColumnInfo dstInfo = (MallItemColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.iconIndex = srcInfo.iconIndex;
            dstInfo.changeNumIndex = srcInfo.changeNumIndex;
            dstInfo.maxNumIndex = srcInfo.maxNumIndex;
            dstInfo.scoreIndex = srcInfo.scoreIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.remainingNumIndex = srcInfo.remainingNumIndex;
            dstInfo.isSoldoutIndex = srcInfo.isSoldoutIndex;
            dstInfo.exceedIndex = srcInfo.exceedIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.isRemovedIndex = srcInfo.isRemovedIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.expireTimeIndex = srcInfo.expireTimeIndex;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getSchemaInfo, so every caller shares
     * the same instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

    /**
     * Describes the MallItem object with one builder.a call per field, in the same order as
     * FIELD_NAMES and the column lookups. Only id passes true in the second and third flags. Only
     * the integer and boolean fields pass true in the last flag, which are the same fields that
     * validateTable requires to fail table.a(index).
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MallItem");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("icon", RealmFieldType.STRING, false, false, false);
        builder.a("changeNum", RealmFieldType.INTEGER, false, false, true);
        builder.a("maxNum", RealmFieldType.INTEGER, false, false, true);
        builder.a("score", RealmFieldType.INTEGER, false, false, true);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("remainingNum", RealmFieldType.INTEGER, false, false, true);
        builder.a("isSoldout", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("exceed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("isRemoved", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Both stay null until a() runs; a() treats a null proxyState as the sign that setup has not
     * happened yet and fills both together.
     */
    private MallItemColumnInfo columnInfo;
    private ProxyState<MallItem> proxyState;
    /**
     * Names of all fourteen fields in schema order. The list is wrapped unmodifiable, so any add
     * or remove by a caller throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("icon");
        fieldNames.add("changeNum");
        fieldNames.add("maxNum");
        fieldNames.add("score");
        fieldNames.add("time");
        fieldNames.add("remainingNum");
        fieldNames.add("isSoldout");
        fieldNames.add("exceed");
        fieldNames.add("description");
        fieldNames.add("isRemoved");
        fieldNames.add("version");
        fieldNames.add("expireTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; copyOrUpdate creates instances this way after preparing the object context.
     */
    MallItemRealmProxy() {
        proxyState.g();
    }

    /**
     * Binds this proxy to the current object context. It reads the context from BaseRealm.g, takes
     * its column info and passes four of its values to a new ProxyState. A second call returns at
     * once, so state set up once is never replaced.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate calls objectContext.a(...) on a context read the same way just before it
        // constructs a proxy, and calls objectContext.f() afterwards in a finally block.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cast requires the context's column info to be a MallItemColumnInfo; any other
        // subtype throws ClassCastException here.
        columnInfo = (MallItemColumnInfo) objectContext.c();
        proxyState = new ProxyState<MallItem>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    /**
     * Every getter first calls proxyState.a().e() and only then reads the row, so if that call
     * throws, the row is never touched. String columns are read with k(index), and the value is
     * returned as stored, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * id is the primary key. When proxyState.f() is true the call does nothing. Otherwise it runs
     * proxyState.a().e() and then always throws RealmException, so the value can only be supplied
     * when the row is created, as copy does through createObjectInternal.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.f()) {
            // Primary Key
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the name column, which can be null because the setter stores nulls for this field.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Two paths. When proxyState.f() is true, the write happens only if proxyState.c() also holds;
     * it goes through row.b() with the row's index row.c() and a trailing true, and the value is
     * dropped without error when c() is false. Otherwise proxyState.a().e() runs first and the
     * value goes straight to the row. In both paths a null value takes a separate call that
     * carries no value argument.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$name, on the icon column.
     */
    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.iconIndex);
    }

    /**
     * Same two-path write as realmSet$name, targeting iconIndex; null takes the null-specific call
     * in each path.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.iconIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.iconIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconIndex);
            } else {
                proxyState.b().a(columnInfo.iconIndex, value);
            }
        }
    }

    /**
     * Integer columns are read with f(index) and narrowed to int by the cast; time, version and
     * expireTime use the same read with a long cast instead.
     */
    @SuppressWarnings("cast")
    public int realmGet$changeNum() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.changeNumIndex);
    }

    /**
     * Primitive setters have no null branch. Otherwise they follow realmSet$name: they write
     * through row.b() only when both f() and c() hold, and directly after proxyState.a().e() when
     * f() is false.
     */
    @Override
    public void realmSet$changeNum(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.changeNumIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.changeNumIndex, value);
        }
    }

    /**
     * Reads maxNum the same way as changeNum.
     */
    @SuppressWarnings("cast")
    public int realmGet$maxNum() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.maxNumIndex);
    }

    /**
     * Writes maxNum along the same two paths as realmSet$changeNum.
     */
    @Override
    public void realmSet$maxNum(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.maxNumIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.maxNumIndex, value);
        }
    }

    /**
     * Reads score with f(index) and an int cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$score() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.scoreIndex);
    }

    /**
     * Writes score along the same two paths as the other int setters.
     */
    @Override
    public void realmSet$score(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.scoreIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.scoreIndex, value);
        }
    }

    /**
     * time uses the same f(index) read as the int fields but keeps the full long.
     */
    @SuppressWarnings("cast")
    public long realmGet$time() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.timeIndex);
    }

    /**
     * Writes the long time value; the two paths match the int setters.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.timeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.timeIndex, value);
        }
    }

    /**
     * Reads remainingNum with f(index) and an int cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$remainingNum() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.remainingNumIndex);
    }

    /**
     * Writes remainingNum along the same two paths as realmSet$changeNum.
     */
    @Override
    public void realmSet$remainingNum(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.remainingNumIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.remainingNumIndex, value);
        }
    }

    /**
     * Boolean columns are read with g(index) and cast to boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSoldout() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isSoldoutIndex);
    }

    /**
     * Writes isSoldout; boolean setters use the same two paths as the integer ones, with no null
     * case.
     */
    @Override
    public void realmSet$isSoldout(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.isSoldoutIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isSoldoutIndex, value);
        }
    }

    /**
     * Reads exceed with g(index), like isSoldout.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$exceed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.exceedIndex);
    }

    /**
     * Writes exceed along the same two paths as realmSet$isSoldout.
     */
    @Override
    public void realmSet$exceed(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.exceedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.exceedIndex, value);
        }
    }

    /**
     * description is the third nullable string field, read with k(index) like name and icon.
     */
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as realmSet$name, with the null-specific call for a null description.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Reads isRemoved with g(index).
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isRemoved() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isRemovedIndex);
    }

    /**
     * Writes isRemoved along the same two paths as the other boolean setters.
     */
    @Override
    public void realmSet$isRemoved(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.isRemovedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isRemovedIndex, value);
        }
    }

    /**
     * Reads version as a long through f(index).
     */
    @SuppressWarnings("cast")
    public long realmGet$version() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.versionIndex);
    }

    /**
     * Writes version along the same two paths as realmSet$time.
     */
    @Override
    public void realmSet$version(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
        }
    }

    /**
     * Reads expireTime as a long through f(index).
     */
    @SuppressWarnings("cast")
    public long realmGet$expireTime() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.expireTimeIndex);
    }

    /**
     * Writes expireTime along the same two paths as realmSet$time.
     */
    @Override
    public void realmSet$expireTime(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.expireTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.expireTimeIndex, value);
        }
    }

    /**
     * Exposes this proxy's ProxyState. copyOrUpdate, insertOrUpdate and insertOrUpdateList call
     * d() on incoming objects to test whether d().a() is set and to read the row index through
     * d().b().c().
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Returns the shared instance built when the class loads.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * The same literal that validateTable uses to find and open the table.
     */
    public static String getTableName() {
        return "class_MallItem";
    }

    /**
     * Checks that the stored table matches the fourteen MallItem fields and returns their column
     * indices. Checks run in a fixed order, and the first mismatch throws
     * RealmMigrationNeededException with sharedRealm.h() and a message, so only one problem is
     * reported per call. Each field is tested for presence by name, then type, then
     * table.a(index): id, name, icon and description must pass that test, and every integer and
     * boolean field must fail it.
     */
    @SuppressWarnings("cast")
    public static MallItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing class_MallItem table ends validation at once, before any column is read.
        if (!sharedRealm.a("class_MallItem")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'MallItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_MallItem");
        // Fewer than 14 columns always throws. More than 14 throws unless allowExtraColumns is
        // true, in which case it only logs. For example, 15 columns with allowExtraColumns true
        // logs expected 14 but was 15 and validation continues; the same table with the flag false
        // throws.
        final long columnCount = table.c();
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so each field can be checked by name whatever its
        // position; if a name appeared twice, the later column's type would win.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the primary-key checks because they compare table.d() with
        // columnInfo.idIndex.
        final MallItemColumnInfo columnInfo = new MallItemColumnInfo(sharedRealm, table);

        // id gets extra checks: table.e() must hold, table.d() must be the id column, and
        // table.j(table.a("id")) must also hold. When table.d() points elsewhere, the message
        // names that column through table.b(table.d()).
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here each field repeats three checks: present in columnTypes, stored with the
        // expected type, then the table.a(index) test, which name must pass.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.a(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        // For integer and boolean fields the table.a(index) test is inverted: a true result
        // throws.
        if (!columnTypes.containsKey("changeNum")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'changeNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("changeNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'changeNum' in existing Realm file.");
        }
        if (table.a(columnInfo.changeNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'changeNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'changeNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxNum")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'maxNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'maxNum' in existing Realm file.");
        }
        if (table.a(columnInfo.maxNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'maxNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("score")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'score' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("score") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'score' in existing Realm file.");
        }
        if (table.a(columnInfo.scoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'score' does support null values in the existing Realm file. Use corresponding boxed type for field 'score' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("remainingNum")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'remainingNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remainingNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'remainingNum' in existing Realm file.");
        }
        if (table.a(columnInfo.remainingNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'remainingNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'remainingNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isSoldout")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'isSoldout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSoldout") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'isSoldout' in existing Realm file.");
        }
        if (table.a(columnInfo.isSoldoutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'isSoldout' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSoldout' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exceed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'exceed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exceed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'exceed' in existing Realm file.");
        }
        if (table.a(columnInfo.exceedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'exceed' does support null values in the existing Realm file. Use corresponding boxed type for field 'exceed' or migrate using RealmObjectSchema.setNullable().");
        }
        // description is checked like name and icon, so it must pass table.a(index).
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isRemoved")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'isRemoved' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isRemoved") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'isRemoved' in existing Realm file.");
        }
        if (table.a(columnInfo.isRemovedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'isRemoved' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRemoved' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("expireTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'expireTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expireTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'expireTime' in existing Realm file.");
        }
        if (table.a(columnInfo.expireTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'expireTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'expireTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passes; the indices returned are the ones looked up when
        // columnInfo was built.
        return columnInfo;
    }

    /**
     * Returns a MallItem held by realm for object. That is object itself when it is already a
     * proxy whose realm g() equals realm.g(), the cached result when object was handled earlier,
     * an existing row updated with object's values when update is true and the id is found, or
     * else a new row from copy. Example: update is true and id a7 is absent, so rowIndex stays -1,
     * canUpdate turns false and copy runs.
     */
    public static MallItem copyOrUpdate(Realm realm, MallItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose realm's c field differs from realm.c is rejected with
        // IllegalArgumentException before any other check, even if its g() would match.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
            if (((RealmObjectProxy) object).d().a().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // Matching g() strings mean no copy is made and the same reference is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps each source object to the proxy built for it, so an object met twice in
        // one call chain yields one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MallItem) cachedRealmObject;
        } else {
            MallItem realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(MallItem.class);
                long pkColumnIndex = table.d();
                String value = ((ah) object).realmGet$id();
                long rowIndex = -1L;
                // A null id is searched with table.k(pkColumnIndex), any other value with
                // table.a(pkColumnIndex, value); a result of -1 is treated as no matching row.
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    // The context is set from realm, the row table.f(rowIndex) and the MallItem
                    // column info before the proxy is created, and objectContext.f() sits in
                    // finally so it runs even if construction throws.
                    try {
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(MallItem.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.MallItemRealmProxy();
                        // Cached before update runs, so the mapping already exists while fields
                        // are copied.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row has this id, so the object is created by copy instead of being
                    // updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row through realm.createObjectInternal with newObject's id as the primary key,
     * records it in the cache, then copies the other thirteen fields through the setters. id is
     * passed at creation because realmSet$id refuses changes. A source already in the cache
     * returns the earlier copy and creates nothing.
     */
    public static MallItem copy(Realm realm, MallItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MallItem) cachedRealmObject;
        } else {
            Object primaryKeyValue = ((ah) newObject).realmGet$id();
            MallItem realmObject = realm.createObjectInternal(MallItem.class, primaryKeyValue, false, Collections.<String>emptyList());
            // Cached before the field copies, so a lookup of newObject during the copies already
            // finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ah realmObjectSource = (ah) newObject;
            ah realmObjectCopy = (ah) realmObject;

            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$changeNum(realmObjectSource.realmGet$changeNum());
            realmObjectCopy.realmSet$maxNum(realmObjectSource.realmGet$maxNum());
            realmObjectCopy.realmSet$score(realmObjectSource.realmGet$score());
            realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
            realmObjectCopy.realmSet$remainingNum(realmObjectSource.realmGet$remainingNum());
            realmObjectCopy.realmSet$isSoldout(realmObjectSource.realmGet$isSoldout());
            realmObjectCopy.realmSet$exceed(realmObjectSource.realmGet$exceed());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$isRemoved(realmObjectSource.realmGet$isRemoved());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            realmObjectCopy.realmSet$expireTime(realmObjectSource.realmGet$expireTime());
            return realmObject;
        }
    }

    /**
     * Writes object's fields directly into its table row and returns that row's index, without
     * building a proxy. A proxy of this realm (same g()) returns its current row index and nothing
     * is written. Otherwise the row is found by id, or created through OsObject.b(table, id) when
     * the search gives -1, and every non-key column is overwritten, so an existing row takes all
     * of object's values.
     */
    public static long insertOrUpdate(Realm realm, MallItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(MallItem.class);
        // The native pointer is passed to each static Table call together with the column and row
        // index.
        long tableNativePtr = table.getNativePtr();
        MallItemColumnInfo columnInfo = (MallItemColumnInfo) realm.f.c(MallItem.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ah) object).realmGet$id();
        long rowIndex = -1L;
        // Null ids are searched with nativeFindFirstNull, string ids with nativeFindFirstString;
        // -1 from either means no row has that id yet.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // The cache records the row index for object; insertOrUpdateList checks this map to skip
        // objects already written.
        cache.put(object, rowIndex);
        // Nullable string fields use nativeSetNull when the value is null and nativeSetString
        // otherwise; the integer and boolean fields are always written with nativeSetLong or
        // nativeSetBoolean.
        String realmGet$name = ((ah) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = ((ah) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.changeNumIndex, rowIndex, ((ah) object).realmGet$changeNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxNumIndex, rowIndex, ((ah) object).realmGet$maxNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((ah) object).realmGet$score(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((ah) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainingNumIndex, rowIndex, ((ah) object).realmGet$remainingNum(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldoutIndex, rowIndex, ((ah) object).realmGet$isSoldout(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exceedIndex, rowIndex, ((ah) object).realmGet$exceed(), false);
        String realmGet$description = ((ah) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRemovedIndex, rowIndex, ((ah) object).realmGet$isRemoved(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ah) object).realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((ah) object).realmGet$expireTime(), false);
        return rowIndex;
    }

    /**
     * Does the same per-object writes as insertOrUpdate for many objects, fetching the table,
     * native pointer, column info and primary-key column once before the loop. Objects already in
     * cache are skipped, so one repeated in the iterator, or written earlier with the same cache,
     * is written once. Each element is cast to MallItem, so any other model type throws
     * ClassCastException. An empty iterator writes nothing.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MallItem.class);
        long tableNativePtr = table.getNativePtr();
        MallItemColumnInfo columnInfo = (MallItemColumnInfo) realm.f.c(MallItem.class);
        long pkColumnIndex = table.d();
        MallItem object = null;
        while (objects.hasNext()) {
            object = (MallItem) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy of this realm is recorded with its own row index and not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).d().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((ah) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    // The id is held as Object here and cast back to String for the string search.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A row is created only when none has this id, so two distinct objects sharing
                    // an id write the same row and the later one's values remain.
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((ah) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$icon = ((ah) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.changeNumIndex, rowIndex, ((ah) object).realmGet$changeNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxNumIndex, rowIndex, ((ah) object).realmGet$maxNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((ah) object).realmGet$score(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((ah) object).realmGet$time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainingNumIndex, rowIndex, ((ah) object).realmGet$remainingNum(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldoutIndex, rowIndex, ((ah) object).realmGet$isSoldout(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.exceedIndex, rowIndex, ((ah) object).realmGet$exceed(), false);
                String realmGet$description = ((ah) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRemovedIndex, rowIndex, ((ah) object).realmGet$isRemoved(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ah) object).realmGet$version(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((ah) object).realmGet$expireTime(), false);
            }
        }
    }

    /**
     * Overwrites every non-key field of realmObject with newObject's values through the setters
     * and returns realmObject. id is left as it is, since the row was found by that id; cache is
     * not read here.
     */
    static MallItem update(Realm realm, MallItem realmObject, MallItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ah realmObjectTarget = (ah) realmObject;
        ah realmObjectSource = (ah) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectTarget.realmSet$changeNum(realmObjectSource.realmGet$changeNum());
        realmObjectTarget.realmSet$maxNum(realmObjectSource.realmGet$maxNum());
        realmObjectTarget.realmSet$score(realmObjectSource.realmGet$score());
        realmObjectTarget.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectTarget.realmSet$remainingNum(realmObjectSource.realmGet$remainingNum());
        realmObjectTarget.realmSet$isSoldout(realmObjectSource.realmGet$isSoldout());
        realmObjectTarget.realmSet$exceed(realmObjectSource.realmGet$exceed());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$isRemoved(realmObjectSource.realmGet$isRemoved());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$expireTime(realmObjectSource.realmGet$expireTime());
        return realmObject;
    }

    /**
     * Builds a one-line dump such as MallItem = proxy[{id:a7},{name:null},...,{expireTime:0}],
     * listing all fourteen fields in schema order, with null strings printed as null. When
     * RealmObject.isValid is false, it returns Invalid object and calls no getter.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MallItem = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeNum:");
        stringBuilder.append(realmGet$changeNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxNum:");
        stringBuilder.append(realmGet$maxNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainingNum:");
        stringBuilder.append(realmGet$remainingNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSoldout:");
        stringBuilder.append(realmGet$isSoldout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exceed:");
        stringBuilder.append(realmGet$exceed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRemoved:");
        stringBuilder.append(realmGet$isRemoved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireTime:");
        stringBuilder.append(realmGet$expireTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the string from proxyState.a().g(), the table name and the row index with the
        // usual 31 multiplier, counting a null string as 0. Example: both strings null and
        // rowIndex 5 give 17, then 527, then 16337, then 506447 + 5 = 506452. It uses the same
        // three values as equals, so equal proxies hash alike.
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR of its high and low halves; for 0 <= rowIndex < 2^32
        // the high half is zero, so the term is just (int) rowIndex.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class and agree on the path from proxyState.a().g(),
     * the table name and the row index; field values are never compared. Because getClass() must
     * match, a plain MallItem never equals a MallItemRealmProxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MallItemRealmProxy aMallItem = (MallItemRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aMallItem.proxyState.a().g();
        // Two null paths count as equal; one null and one set do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aMallItem.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: a matching index in a different table or path has already been ruled out
        // above.
        if (proxyState.b().c() != aMallItem.proxyState.b().c()) return false;

        return true;
    }
}
