/*
 * Maps RankItem objects onto rows of the class_RankItem table: each realmGet$/realmSet$ accessor
 * reads or writes one column whose index is held in RankItemColumnInfo, and options is a list of
 * links into the class_RankOption table. The static methods declare the expected schema, check an
 * existing table against it, and turn RankItem objects into rows, matching rows by the id primary
 * key. copyOrUpdate, copy, update and both insert overloads pass one caller-owned cache map
 * through the work, so an object reached twice is written only once. Accessors, hashCode and
 * equals dereference proxyState, so a proxy must be bound through a() before use.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankOption;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

public class RankItemRealmProxy extends RankItem
    implements RealmObjectProxy, ba {

    /**
     * Holds the column index of each of the seven RankItem fields so accessors use a stored index
     * instead of a lookup by name; super(7) matches that count.
     */
    static final class RankItemColumnInfo extends ColumnInfo {
        long idIndex;
        long typeIndex;
        long fromIndex;
        long toIndex;
        long weightIndex;
        long constantIndex;
        long optionsIndex;

        /**
         * Fills each index by passing the table, the field name and the expected type to a;
         * options is the one LIST column, and the other six are INTEGER.
         */
        RankItemColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.typeIndex = a(table, "type", RealmFieldType.INTEGER);
            this.fromIndex = a(table, "from", RealmFieldType.INTEGER);
            this.toIndex = a(table, "to", RealmFieldType.INTEGER);
            this.weightIndex = a(table, "weight", RealmFieldType.INTEGER);
            this.constantIndex = a(table, "constant", RealmFieldType.INTEGER);
            this.optionsIndex = a(table, "options", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: super takes src and the mutable flag, then a(src, this) copies all
         * seven indices from src into the new object.
         */
        RankItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Duplicates this column info through the copy constructor, passing the mutable flag on
         * unchanged.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new RankItemColumnInfo(this, mutable);
        }

        /**
         * Copies every index from src to dst field by field; both arguments must be
         * RankItemColumnInfo or the casts throw ClassCastException. A new index field has to be
         * added here as well, or copies made by the copy constructor keep it at 0.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RankItemColumnInfo src = (RankItemColumnInfo) rawSrc;
            final RankItemColumnInfo dst = (RankItemColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.fromIndex = src.fromIndex;
            dst.toIndex = src.toIndex;
            dst.weightIndex = src.weightIndex;
            dst.constantIndex = src.constantIndex;
            dst.optionsIndex = src.optionsIndex;
        }
    }

    /**
     * Built once during class initialization and shared; getExpectedObjectSchemaInfo hands out
     * this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both columnInfo and proxyState stay null until a() binds the proxy; a() sets columnInfo
     * before it creates proxyState.
     */
    private RankItemColumnInfo columnInfo;
    private ProxyState<RankItem> proxyState;
    /**
     * Holds the wrapper built by the first realmGet$options call, so later calls return the same
     * RealmList object.
     */
    private RealmList<RankOption> optionsRealmList;
    /**
     * Lists the seven field names in the same order as the schema; the unmodifiable wrapper makes
     * add or remove throw UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("from");
        fieldNames.add("to");
        fieldNames.add("weight");
        fieldNames.add("constant");
        fieldNames.add("options");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is private and only assigned in a(), so a() must already have run on this object
     * when this body executes, or the call below throws NullPointerException.
     */
    RankItemRealmProxy() {
        // Marks the proxy as fully constructed
        proxyState.g();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    @SuppressWarnings("cast")
    public void a() {
        // Returning early once proxyState exists makes repeated calls harmless: the first binding
        // is kept, and a later call never replaces its realm or row.
        if (this.proxyState != null) {
            return;
        }

        // Everything is read from the current object context; the cast throws ClassCastException
        // when its column info is not a RankItemColumnInfo, so the context must have been filled
        // for RankItem.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        this.columnInfo = (RankItemColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<RankItem>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // A true b(idIndex) gives null, so a null id stays distinguishable from 0; otherwise the
        // long from f(idIndex) is boxed as a Long.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.idIndex)) {
            return null;
        }
        return (long) (proxyState.b().f(columnInfo.idIndex));
    }

    public void realmSet$id(Long value) {
        // The primary key may only be set while the object is under construction
        if (proxyState.f()) {
            return;
        }
        // Outside the f() branch every call throws RealmException, even when value equals the
        // stored id; inside it the value is dropped. copy supplies the id up front by passing
        // realmGet$id to createObjectInternal instead of calling this setter.
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Integer realmGet$type() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.typeIndex)) {
            return null;
        }
        // The (int) cast keeps the low 32 bits of the stored long; values written by realmSet$type
        // or insert come from an Integer and fit, but a stored 5000000000 would read back as
        // 705032704.
        return (int) (proxyState.b().f(columnInfo.typeIndex));
    }

    public void realmSet$type(Integer value) {
        // Two write paths. While f() is true the call does nothing unless c() is true, and then
        // writes to the table from b().b() at position b().c() with a trailing true. Otherwise the
        // write goes through the row object. Null takes its own call in both paths instead of
        // being stored as 0.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (value == null) {
                proxyState.b().b().a(columnInfo.typeIndex, proxyState.b().c(), true);
                return;
            }
            proxyState.b().b().a(columnInfo.typeIndex, proxyState.b().c(), value.intValue(), true);
            return;
        }
        // This path runs only when f() is false; for example realmSet$type(null) ends in
        // c(typeIndex), and realmSet$type(3) ends in a(typeIndex, 3).
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.typeIndex);
            return;
        }
        proxyState.b().a(columnInfo.typeIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$from() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.fromIndex)) {
            return null;
        }
        // Narrowed like realmGet$type; a stored -1 comes back as -1, since the sign survives the
        // cast from long to int.
        return (int) (proxyState.b().f(columnInfo.fromIndex));
    }

    public void realmSet$from(Integer value) {
        // Mirrors realmSet$type for the from column: the f() branch writes through the table only
        // when c() holds, and the other path writes through the row.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (value == null) {
                proxyState.b().b().a(columnInfo.fromIndex, proxyState.b().c(), true);
                return;
            }
            proxyState.b().b().a(columnInfo.fromIndex, proxyState.b().c(), value.intValue(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.fromIndex);
            return;
        }
        // intValue is only reached after the null check, so a null value never throws
        // NullPointerException here.
        proxyState.b().a(columnInfo.fromIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$to() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.toIndex)) {
            return null;
        }
        // The null test comes before this read, so a null to column yields null rather than 0.
        return (int) (proxyState.b().f(columnInfo.toIndex));
    }

    public void realmSet$to(Integer value) {
        // Same two paths as realmSet$type; with f() true and c() false the call returns without
        // touching the to column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (value == null) {
                proxyState.b().b().a(columnInfo.toIndex, proxyState.b().c(), true);
                return;
            }
            proxyState.b().b().a(columnInfo.toIndex, proxyState.b().c(), value.intValue(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.toIndex);
            return;
        }
        proxyState.b().a(columnInfo.toIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$weight() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.weightIndex)) {
            return null;
        }
        return (int) (proxyState.b().f(columnInfo.weightIndex));
    }

    public void realmSet$weight(Integer value) {
        // Same shape as realmSet$type for weight; in the f() branch null goes to the table's
        // three-argument a overload, and a number goes to the four-argument one.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (value == null) {
                proxyState.b().b().a(columnInfo.weightIndex, proxyState.b().c(), true);
                return;
            }
            proxyState.b().b().a(columnInfo.weightIndex, proxyState.b().c(), value.intValue(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.weightIndex);
            return;
        }
        proxyState.b().a(columnInfo.weightIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$constant() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.constantIndex)) {
            return null;
        }
        return (int) (proxyState.b().f(columnInfo.constantIndex));
    }

    public void realmSet$constant(Integer value) {
        // Same two paths as the other integer setters; copy, copyOrUpdate and update all write
        // constant through this setter, so its rules apply to them too.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (value == null) {
                proxyState.b().b().a(columnInfo.constantIndex, proxyState.b().c(), true);
                return;
            }
            proxyState.b().b().a(columnInfo.constantIndex, proxyState.b().c(), value.intValue(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.constantIndex);
            return;
        }
        proxyState.b().a(columnInfo.constantIndex, value.intValue());
    }

    public RealmList<RankOption> realmGet$options() {
        proxyState.a().e();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            // First call only: builds a RealmList over this row's options link view and
            // proxyState's realm, and stores it. The wrapper is never rebuilt, so all callers on
            // one proxy share a single list object.
            LinkView linkView = proxyState.b().n(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<RankOption>(RankOption.class, linkView, proxyState.a());
            return optionsRealmList;
        }
    }

    public void realmSet$options(RealmList<RankOption> value) {
        // In the f() branch the list is skipped unless c() is true, and also when d() contains
        // "options"; an unmanaged list is then rebuilt so every element is managed before linking.
        // Unlike the scalar setters this branch does not return, so control falls through to the
        // linking code below.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("options")) {
                return;
            }
            // Example: an unmanaged list [A managed, B unmanaged, null] becomes [A,
            // copyToRealm(B), null], and the caller's list is left as it was. The cast to Realm
            // throws ClassCastException if proxyState's realm is of another type.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RankOption> original = value;
                value = new RealmList<RankOption>();
                for (RankOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.optionsIndex);
        // Delete all of the existing links
        links.a();
        // The old links are removed before any element is checked, so a null value leaves the list
        // empty, and a failing element leaves only the elements before it linked.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be managed and valid; on the path where f() is false an unmanaged
            // element is rejected here rather than copied.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)))  {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element managed by any other Realm
            // instance is rejected.
            if (((RealmObjectProxy) linkedObject).d().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by the element's d().b().c() value, the same value insert returns for an
            // object already held by this realm.
            links.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    /**
     * Declares the seven fields in the same order as FIELD_NAMES; id is the only field whose first
     * two flags are true, and options names RankOption as its link target.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RankItem");
        builder.a("id", RealmFieldType.INTEGER, true, true, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, false);
        builder.a("from", RealmFieldType.INTEGER, false, false, false);
        builder.a("to", RealmFieldType.INTEGER, false, false, false);
        builder.a("weight", RealmFieldType.INTEGER, false, false, false);
        builder.a("constant", RealmFieldType.INTEGER, false, false, false);
        builder.a("options", RealmFieldType.LIST, "RankOption");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks the class_RankItem table of an existing file against the expected schema and returns
     * the column indices it found. Each check throws RealmMigrationNeededException with
     * sharedRealm.h() and a message, so the first mismatch stops validation. Order: table present,
     * column count, primary key, then type and nullability of each field, then the options link
     * target.
     */
    public static RankItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_RankItem")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'RankItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RankItem");
        final long columnCount = table.c();
        if (columnCount != 7) {
            // Example: 6 columns always throws; 8 columns only logs when allowExtraColumns is true
            // and throws otherwise; exactly 7 skips both branches.
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the field checks below find columns by name,
        // whatever their position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the field checks because the primary key and nullability checks compare
        // against its indices.
        final RankItemColumnInfo columnInfo = new RankItemColumnInfo(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key column has to be the id column; otherwise the message names the column
        // that table.d() points to.
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // id, type, from, to, weight and constant each have to pass table.a for their index; a
        // failing field gets a message naming it.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'type' in existing Realm file.");
        }
        if (!table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("from")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'from' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("from") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'from' in existing Realm file.");
        }
        if (!table.a(columnInfo.fromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'from' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'from' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("to")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'to' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'to' in existing Realm file.");
        }
        if (!table.a(columnInfo.toIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'to' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'to' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'weight' in existing Realm file.");
        }
        if (!table.a(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'weight' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'weight' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("constant")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'constant' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("constant") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'constant' in existing Realm file.");
        }
        if (!table.a(columnInfo.constantIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'constant' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'constant' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("options")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'options'");
        }
        if (columnTypes.get("options") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'RankOption' for field 'options'");
        }
        // options also needs the class_RankOption table, and the options column has to point at
        // that table; the mismatch message shows both table names.
        if (!sharedRealm.a("class_RankOption")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_RankOption' for field 'options'");
        }
        Table table_4 = sharedRealm.b("class_RankOption");
        if (!table.e(columnInfo.optionsIndex).a(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'options': '" + table.e(columnInfo.optionsIndex).j() + "' expected - was '" + table_4.j() + "'");
        }

        return columnInfo;
    }

    /**
     * Same name that validateTable looks up: the class name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_RankItem";
    }

    /**
     * Returns a managed RankItem for object. Order: reject objects whose realm has a different c,
     * return objects whose realm has the same g() unchanged, reuse a copy already in cache, then,
     * when update is set, look up the row by id and overwrite it. With update unset, or with no
     * matching row, it falls back to copy.
     */
    public static RankItem copyOrUpdate(Realm realm, RankItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache maps source objects to their managed copies for the whole operation, so a
        // RankItem reached twice in one call is copied only once.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RankItem) realmObject;
        }

        RankItemRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RankItem.class);
            long pkColumnIndex = table.d();
            Number value = ((ba) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with table.k, any other id with table.b on its long value,
            // and Table.NO_MATCH means no row. Example: an id of 42 already stored gives that row
            // and an update; an id of 43 not stored switches to copy.
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy is built after objectContext.a receives the realm, the matching
                    // row and RankItem's column info, and the finally runs objectContext.f even
                    // when construction throws. It is cached before its fields are filled, so any
                    // later cache lookup of object during this copy finds it.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(RankItem.class), false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.RankItemRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            RankItem realmObjectTarget = realmObjectCopy;
            ba realmObjectSource = (ba) object;
            ba realmObjectCopyProxy = (ba) realmObjectTarget;
            // id is not copied: it already equals the id of the row that was found.
            realmObjectCopyProxy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopyProxy.realmSet$from(realmObjectSource.realmGet$from());
            realmObjectCopyProxy.realmSet$to(realmObjectSource.realmGet$to());
            realmObjectCopyProxy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopyProxy.realmSet$constant(realmObjectSource.realmGet$constant());

            RealmList<RankOption> optionsList = realmObjectSource.realmGet$options();
            RealmList<RankOption> optionsRealmList = realmObjectCopyProxy.realmGet$options();
            // The target list is emptied first, so the result holds exactly the source's options
            // in source order; each element comes from cache or from bb.a with the same update
            // flag and cache.
            optionsRealmList.clear();
            if (optionsList != null) {
                for (int i = 0; i < optionsList.size(); i++) {
                    RankOption _optionsItem = optionsList.get(i);
                    RankOption _cachedoptions = (RankOption) cache.get(_optionsItem);
                    if (_cachedoptions != null) {
                        optionsRealmList.add(_cachedoptions);
                    } else {
                        optionsRealmList.add(bb.a(realm, _optionsItem, update, cache));
                    }
                }
            }

            return realmObjectTarget;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's id, caches it at once, then copies the five integer
     * fields and appends the options. Example: a source with id 5 and two options yields a new row
     * with id 5 and two links, each option taken from cache or from bb.a.
     */
    public static RankItem copy(Realm realm, RankItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RankItem) realmObject;
        }

        RankItem realmObjectSource = newObject;
        RankItem realmObjectCopy = realm.createObjectInternal(RankItem.class, ((ba) realmObjectSource).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so any lookup of newObject during the option copies
        // gets this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ba realmObjectCopyProxy = (ba) realmObjectCopy;

        realmObjectCopyProxy.realmSet$type(((ba) realmObjectSource).realmGet$type());
        realmObjectCopyProxy.realmSet$from(((ba) realmObjectSource).realmGet$from());
        realmObjectCopyProxy.realmSet$to(((ba) realmObjectSource).realmGet$to());
        realmObjectCopyProxy.realmSet$weight(((ba) realmObjectSource).realmGet$weight());
        realmObjectCopyProxy.realmSet$constant(((ba) realmObjectSource).realmGet$constant());

        RealmList<RankOption> optionsList = ((ba) realmObjectSource).realmGet$options();
        // A null source list appends nothing; no clear is done here, unlike copyOrUpdate and
        // update, because the row was just created.
        if (optionsList != null) {
            RealmList<RankOption> optionsRealmList = realmObjectCopyProxy.realmGet$options();
            for (int i = 0; i < optionsList.size(); i++) {
                RankOption _optionsItem = optionsList.get(i);
                RankOption _cachedoptions = (RankOption) cache.get(_optionsItem);
                if (_cachedoptions != null) {
                    optionsRealmList.add(_cachedoptions);
                } else {
                    optionsRealmList.add(bb.a(realm, _optionsItem, update, cache));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls, without building a proxy, and
     * returns its row index. An object already managed by a realm with the same g() is not
     * written, and its own row value is returned. Unlike the iterator overload, this one writes
     * object even if cache already holds it.
     */
    public static long insert(Realm realm, RankItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(RankItem.class);
        long tableNativePtr = table.getNativePtr();
        RankItemColumnInfo columnInfo = (RankItemColumnInfo) realm.f.c(RankItem.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ba) object).realmGet$id();
        // The row is found by id, with null ids going through nativeFindFirstNull; when none
        // matches, OsObject.b supplies the row for that id. Example: id 7 already at row 12
        // overwrites row 12 and returns 12.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ba) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, ((ba) object).realmGet$id());
        }
        // Recorded before the options are written, so nested inserts that reach object again find
        // this row in cache.
        cache.put(object, rowIndex);
        // Each Integer field is written as its long value, and null is written through
        // nativeSetNull rather than as 0; the trailing false is passed on every call.
        Number realmGetterTemp$type = ((ba) object).realmGet$type();
        if (realmGetterTemp$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp$type.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Number realmGetterTemp$from = ((ba) object).realmGet$from();
        if (realmGetterTemp$from != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromIndex, rowIndex, realmGetterTemp$from.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromIndex, rowIndex, false);
        }
        Number realmGetterTemp$to = ((ba) object).realmGet$to();
        if (realmGetterTemp$to != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toIndex, rowIndex, realmGetterTemp$to.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toIndex, rowIndex, false);
        }
        Number realmGetterTemp$weight = ((ba) object).realmGet$weight();
        if (realmGetterTemp$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGetterTemp$weight.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        Number realmGetterTemp$constant = ((ba) object).realmGet$constant();
        if (realmGetterTemp$constant != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.constantIndex, rowIndex, realmGetterTemp$constant.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constantIndex, rowIndex, false);
        }

        // The link list is cleared and rebuilt, so the row's options match the object's list
        // exactly, and a null list leaves it empty; each RankOption's row index comes from cache
        // or from bb.a.
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.optionsIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<RankOption> optionsList = ((ba) object).realmGet$options();
        if (optionsList != null) {
            for (RankOption optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = bb.a(realm, optionsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexoptions);
            }
        }

        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table, its native pointer, column info
     * and primary key index are read once for the whole batch, and objects already in cache are
     * skipped. Every element must be a RankItem or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RankItem.class);
        long tableNativePtr = table.getNativePtr();
        RankItemColumnInfo columnInfo = (RankItemColumnInfo) realm.f.c(RankItem.class);
        long pkColumnIndex = table.d();
        RankItem object = null;
        while (objects.hasNext()) {
            object = (RankItem) objects.next();
            if(!cache.containsKey(object)) {
                // An object already held by a realm with the same g() is only recorded with its
                // own row value, not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ba) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ba) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, ((ba) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Number realmGetterTemp$type = ((ba) object).realmGet$type();
                if (realmGetterTemp$type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGetterTemp$type.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Number realmGetterTemp$from = ((ba) object).realmGet$from();
                if (realmGetterTemp$from != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.fromIndex, rowIndex, realmGetterTemp$from.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromIndex, rowIndex, false);
                }
                Number realmGetterTemp$to = ((ba) object).realmGet$to();
                if (realmGetterTemp$to != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.toIndex, rowIndex, realmGetterTemp$to.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toIndex, rowIndex, false);
                }
                Number realmGetterTemp$weight = ((ba) object).realmGet$weight();
                if (realmGetterTemp$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGetterTemp$weight.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
                }
                Number realmGetterTemp$constant = ((ba) object).realmGet$constant();
                if (realmGetterTemp$constant != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.constantIndex, rowIndex, realmGetterTemp$constant.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.constantIndex, rowIndex, false);
                }

                long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.optionsIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtr);
                RealmList<RankOption> optionsList = ((ba) object).realmGet$options();
                if (optionsList != null) {
                    for (RankOption optionsItem : optionsList) {
                        Long cacheItemIndexoptions = cache.get(optionsItem);
                        if (cacheItemIndexoptions == null) {
                            cacheItemIndexoptions = bb.a(realm, optionsItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexoptions);
                    }
                }

            }
        }
    }

    /**
     * Overwrites realmObject's five integer fields and its options with newObject's values, then
     * returns realmObject; id is left alone. Options are cleared and rebuilt, and uncached ones go
     * through bb.a with update fixed to true.
     */
    static RankItem update(Realm realm, RankItem realmObject, RankItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ba realmObjectTarget = (ba) realmObject;
        ba realmObjectSource = (ba) newObject;
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$from(realmObjectSource.realmGet$from());
        realmObjectTarget.realmSet$to(realmObjectSource.realmGet$to());
        realmObjectTarget.realmSet$weight(realmObjectSource.realmGet$weight());
        realmObjectTarget.realmSet$constant(realmObjectSource.realmGet$constant());
        RealmList<RankOption> optionsList = realmObjectSource.realmGet$options();
        RealmList<RankOption> optionsRealmList = realmObjectTarget.realmGet$options();
        optionsRealmList.clear();
        if (optionsList != null) {
            for (int i = 0; i < optionsList.size(); i++) {
                RankOption _optionsItem = optionsList.get(i);
                RankOption _cachedoptions = (RankOption) cache.get(_optionsItem);
                if (_cachedoptions != null) {
                    optionsRealmList.add(_cachedoptions);
                } else {
                    optionsRealmList.add(bb.a(realm, _optionsItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Example output for a valid row: RankItem =
        // proxy[{id:1},{type:null},{from:2},{to:3},{weight:null},{constant:0},{options:RealmList<RankOption>[2]}].
        // Each field getter runs twice, once for the null test and once to append.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from:");
        stringBuilder.append(realmGet$from() != null ? realmGet$from() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to:");
        stringBuilder.append(realmGet$to() != null ? realmGet$to() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constant:");
        stringBuilder.append(realmGet$constant() != null ? realmGet$constant() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<RankOption>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the bound state, or null before a() has run.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines g(), the table name and the row value with the usual 17/31 scheme, so it agrees
        // with equals, which compares the same three values. The long row value is folded into an
        // int by xoring its two halves: row 5 contributes 5.
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when both are exactly RankItemRealmProxy and have equal g()
        // strings, equal table names and the same row value; a null g() or table name only equals
        // another null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RankItemRealmProxy aRankItem = (RankItemRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aRankItem.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aRankItem.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRankItem.proxyState.b().c()) return false;

        return true;
    }

}
