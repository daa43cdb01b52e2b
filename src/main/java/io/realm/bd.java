/*
 * Backs a RankSection with a row of the "class_RankSection" table, so that each field read or
 * write goes to that row instead of a Java field. Each proxy gets its column indices and its
 * ProxyState from the thread-local object context in a(), and the realmGet/realmSet accessors then
 * go through that state. Static methods describe the expected schema, check an existing table
 * against it and return the column indices, and copy or insert plain objects. Copying and
 * inserting recurse through the self-referencing children list, sharing a cache so that each
 * object is handled once. equals and hashCode depend only on realm path, table name and row index.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankSection;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.LinkView;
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

public class bd extends RankSection
    implements RealmObjectProxy, be {

    // Column indices of the RankSection table
    static final class a_2 extends ColumnInfo {
        /**
         * Fields a through e hold the indices of id, text, orderId, parentId and children, in that
         * order, as the first constructor assigns them.
         */
        long a;
        long b;
        long c;
        long d;
        long e;

        /**
         * super(5) sizes the info for five columns, and each a(table, name, type) call resolves
         * one named column of the given table.
         */
        a_2(SharedRealm realm, Table table) {
            super(5);
            this.a = a(table, "id", RealmFieldType.INTEGER);
            this.b = a(table, "text", RealmFieldType.STRING);
            this.c = a(table, "orderId", RealmFieldType.INTEGER);
            this.d = a(table, "parentId", RealmFieldType.INTEGER);
            this.e = a(table, "children", RealmFieldType.LIST);
        }

        /**
         * Builds a copy of src with the given mutability, then copies the five indices through
         * a(src, this).
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Lets the base class produce a same-typed copy without knowing the concrete subclass.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Every index must be copied here; a column added to the class but not to this method
         * would keep its default of 0 in copies.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Column indices for this proxy, taken from the object context in a() and used by every
     * accessor.
     */
    private a_2 a;
    /**
     * Stays null until a() runs, which is how a() detects that initialisation is already done.
     */
    private ProxyState<RankSection> b;
    /**
     * Caches the children list so that repeated realmGet$children calls return the same RealmList
     * instance.
     */
    private RealmList<RankSection> d;
    /**
     * Built once when the class loads, and returned unchanged by b().
     */
    private static final OsObjectSchemaInfo c = e();
    /**
     * Field names in the same order as the column indices of a_2, wrapped so that callers cannot
     * change the list.
     */
    private static final List<String> e;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("text");
        fieldNames.add("orderId");
        fieldNames.add("parentId");
        fieldNames.add("children");
        e = Collections.unmodifiableList(fieldNames);
    }

    bd() {
        b.g();
    }

    /**
     * Runs only once per proxy, and it needs a populated BaseRealm.g context. In a(Realm,
     * RankSection, boolean, Map) that context is filled by objectContext.a before the proxy is
     * built and cleared by f() afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.b != null) {
            return;
        }

        // The context is thread-local, so initialisation must happen on the thread that set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<RankSection>(this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    /**
     * Each getter first calls e() on the owning realm and only then reads the row. A null id is
     * reported from the column's null flag, because f() itself returns a primitive long.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        b.a().e();
        if (b.b().b(a.a)) {
            return null;
        }
        return (long) b.b().f(a.a);
    }

    /**
     * Along the ordinary path this setter throws for any value, including the current one. When
     * b.f() is true it does nothing, so creating an object never changes its key through this
     * method.
     */
    @Override
    public void realmSet$id(Long value) {
        // Primary key field not allowed to change its value
        if (!b.f()) {
            b.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        b.a().e();
        return b.b().k(a.b);
    }

    /**
     * Along the b.f() path the value goes straight into the table at this row's index with a true
     * flag, and only when b.c() holds. Otherwise it is written through the Row after the realm's
     * e() check. A null argument clears the column in both paths, instead of storing a value.
     */
    @Override
    public void realmSet$text(String value) {
        if (b.f()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.b, row.c(), true);
                    return;
                }
                row.b().a(a.b, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.b);
            } else {
                b.b().a(a.b, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$orderId() {
        b.a().e();
        return (int) b.b().f(a.c);
    }

    /**
     * Works like realmSet$text, but the value is a primitive int, so there is no null branch.
     */
    @Override
    public void realmSet$orderId(int value) {
        if (b.f()) {
            if (b.c()) {
                final Row row = b.b();
                row.b().a(a.c, row.c(), value, true);
            }
        } else {
            b.a().e();
            b.b().a(a.c, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$parentId() {
        b.a().e();
        if (b.b().b(a.d)) {
            return null;
        }
        return (long) b.b().f(a.d);
    }

    /**
     * Works like realmSet$text, with the boxed Long unboxed through longValue() and a null
     * argument clearing the column.
     */
    @Override
    public void realmSet$parentId(Long value) {
        if (b.f()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.d, row.c(), true);
                    return;
                }
                row.b().a(a.d, row.c(), value.longValue(), true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
            } else {
                b.b().a(a.d, value.longValue());
            }
        }
    }

    /**
     * The LinkView is fetched only on the first call. Later calls return the cached list d, which
     * stays attached to the same row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RankSection> realmGet$children() {
        b.a().e();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            LinkView linkView = b.b().n(a.e);
            d = new RealmList<RankSection>(RankSection.class, linkView, b.a());
            return d;
        }
    }

    /**
     * Along the b.f() path the list is ignored unless b.c() holds and "children" is not in b.d().
     * An unmanaged list is rebuilt: null and managed items are kept as they are, and unmanaged
     * items are replaced by realm.copyToRealm copies. Example: [managed X, unmanaged Y] becomes
     * [X, copy of Y]. After that, in either path, the existing links are cleared and each
     * element's row index is added.
     */
    @Override
    public void realmSet$children(RealmList<RankSection> value) {
        if (b.f()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("children")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) b.a();
                RealmList<RankSection> original = value;
                value = new RealmList<RankSection>();
                for (RankSection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        b.a().e();
        LinkView links = b.b().n(a.e);
        links.a();
        // A null value leaves the links empty, because they were already cleared on the line
        // above.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The realms are compared by reference, so an element from another realm instance is
            // rejected even if that instance points to the same file.
            if (((RealmObjectProxy) linkedObject).d().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    // Builds the schema this class expects in the Realm file
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RankSection");
        builder.a("id", RealmFieldType.INTEGER, true, true, false);
        builder.a("text", RealmFieldType.STRING, false, false, false);
        builder.a("orderId", RealmFieldType.INTEGER, false, false, true);
        builder.a("parentId", RealmFieldType.INTEGER, false, false, false);
        builder.a("children", RealmFieldType.LIST, "RankSection");
        return builder.a();
    }

    /**
     * Exposes the schema that was built once in e().
     */
    public static OsObjectSchemaInfo b() {
        return c;
    }

    // Checks the existing table against the expected schema and returns its column indices
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_RankSection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'RankSection' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RankSection");
        final long columnCount = table.c();
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps each column name of the table to its type, so the field checks below can find
        // fields by name whatever their column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The indices are resolved before the checks, because the primary key and nullability
        // checks need them.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key column must be exactly the column that resolved as id, otherwise
        // the message names the column that currently holds the key.
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // The error messages show the nullability each field needs: id, text and parentId must
        // accept null, and orderId must not.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must also carry a search index, which is checked by looking the column up again by
        // name.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'orderId' in existing Realm file.");
        }
        if (table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'parentId' in existing Realm file.");
        }
        if (!table.a(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'parentId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'RankSection' for field 'children'");
        }
        // children must link back to this same class_RankSection table, so the list's target table
        // is compared with the table loaded here.
        if (!sharedRealm.a("class_RankSection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_RankSection' for field 'children'");
        }
        Table linkedTable = sharedRealm.b("class_RankSection");
        if (!table.e(columnInfo.e).a(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'children': '" + table.e(columnInfo.e).j() + "' expected - was '" + linkedTable.j() + "'");
        }
        return columnInfo;
    }

    /**
     * Internal table name, the "class_" prefix plus the class name, as used throughout the
     * validation.
     */
    public static String c() {
        return "class_RankSection";
    }

    // Returns the managed counterpart of the object, updating an existing row with the same primary key when asked to
    public static RankSection a(Realm realm, RankSection object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
            && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
            && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RankSection) cachedRealmObject;
        }

        RankSection realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RankSection.class);
            long pkColumnIndex = table.d();
            long rowIndex;
            Object primaryKeyValue = ((be) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, ((be) object).realmGet$id());
            }
            if (rowIndex != -1L) {
                try {
                    // The context must be active while the new proxy is constructed and is cleared
                    // in finally even if that fails, so it never leaks into later proxies on this
                    // thread.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(RankSection.class), false, Collections.<String> emptyList());
                    realmObject = new bd();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // If no row has this key, the object is created instead, even when update was
                // requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object holding the values of the given one
    public static RankSection b(Realm realm, RankSection newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RankSection) cachedRealmObject;
        } else {
            // The primary key is passed when the object is created, because realmSet$id would
            // refuse to change it later.
            RankSection realmObject = realm.createObjectInternal(RankSection.class, ((be) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((be) realmObject).realmSet$text(((be) newObject).realmGet$text());
            ((be) realmObject).realmSet$orderId(((be) newObject).realmGet$orderId());
            ((be) realmObject).realmSet$parentId(((be) newObject).realmGet$parentId());

            // A null children list leaves the new object's list empty. Each element is either
            // reused from the cache or copied through a() with the same update flag.
            RealmList<RankSection> childrenList = ((be) newObject).realmGet$children();
            if (childrenList != null) {
                RealmList<RankSection> childrenRealmList = ((be) realmObject).realmGet$children();
                for (int i = 0; i < childrenList.size(); i++) {
                    RankSection lRankSection = childrenList.get(i);
                    RankSection cacherankSection = (RankSection) cache.get(lRankSection);
                    if (cacherankSection != null) {
                        childrenRealmList.add(cacherankSection);
                    } else {
                        childrenRealmList.add(a(realm, lRankSection, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    // Inserts or updates the object by primary key through the native table and returns its row index
    public static long a(Realm realm, RankSection object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
            && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(RankSection.class);
        long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.f.c(RankSection.class);
        long pkColumnIndex = table.d();
        long rowIndex;
        Object primaryKeyValue = ((be) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((be) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, ((be) object).realmGet$id());
        }
        // The row index is cached before the children are handled. For example, A with children
        // [B, A] inserts A at row r, inserts B, and then finds A in the cache, so it links r
        // instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$text = ((be) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((be) object).realmGet$orderId(), false);
        Number realmGet$parentId = ((be) object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, realmGet$parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }

        // The links are cleared first, so after an update the list holds only the new children, in
        // the order of the source list.
        long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.e, rowIndex);
        LinkView.nativeClear(nativeLinkViewPtr);
        RealmList<RankSection> childrenList = ((be) object).realmGet$children();
        if (childrenList != null) {
            Iterator<RankSection> rankSectionIterator = childrenList.iterator();
            while (rankSectionIterator.hasNext()) {
                RankSection rankSectionItem = rankSectionIterator.next();
                Long aLong = cache.get(rankSectionItem);
                if (aLong == null) {
                    aLong = a(realm, rankSectionItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtr, aLong);
            }
        }
        return rowIndex;
    }

    // Inserts or updates every object of the iterator that is not cached yet
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RankSection.class);
        long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.f.c(RankSection.class);
        long pkColumnIndex = table.d();
        RankSection object = null;
        while (objects.hasNext()) {
            object = (RankSection) objects.next();
            // The cache keeps an object that appears more than once, or that was already reached
            // as a child, from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
                    && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).d().b().c());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((be) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((be) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, ((be) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$text = ((be) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((be) object).realmGet$orderId(), false);
                Number realmGet$parentId = ((be) object).realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, realmGet$parentId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }

                long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.e, rowIndex);
                LinkView.nativeClear(nativeLinkViewPtr);
                RealmList<RankSection> childrenList = ((be) object).realmGet$children();
                if (childrenList != null) {
                    Iterator<RankSection> rankSectionIterator = childrenList.iterator();
                    while (rankSectionIterator.hasNext()) {
                        RankSection rankSectionItem = rankSectionIterator.next();
                        Long aLong = cache.get(rankSectionItem);
                        if (aLong == null) {
                            aLong = a(realm, rankSectionItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtr, aLong);
                    }
                }
            }
        }
    }

    // Copies the values of newObject onto the managed realmObject
    static RankSection a(Realm realm, RankSection realmObject, RankSection newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((be) realmObject).realmSet$text(((be) newObject).realmGet$text());
        ((be) realmObject).realmSet$orderId(((be) newObject).realmGet$orderId());
        ((be) realmObject).realmSet$parentId(((be) newObject).realmGet$parentId());
        // The managed list is cleared before the new children are added, so an update replaces the
        // links instead of appending to them.
        RealmList<RankSection> childrenList = ((be) newObject).realmGet$children();
        RealmList<RankSection> childrenRealmList = ((be) realmObject).realmGet$children();
        childrenRealmList.clear();
        if (childrenList != null) {
            for (int i = 0; i < childrenList.size(); i++) {
                RankSection lRankSection = childrenList.get(i);
                RankSection cacherankSection = (RankSection) cache.get(lRankSection);
                if (cacherankSection != null) {
                    childrenRealmList.add(cacherankSection);
                } else {
                    // Uncached children go through the copy with update=true, so a child whose id
                    // already has a row overwrites that row instead of creating a second one.
                    childrenRealmList.add(a(realm, lRankSection, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Gives the static helpers access to a proxy's realm through d().a() and its row through
     * d().b().
     */
    @Override
    public ProxyState<?> d() {
        return b;
    }

    /**
     * An invalid object prints only "Invalid object". children is shown by size alone, for example
     * "RealmList<RankSection>[3]", so the output never walks the graph.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankSection = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<RankSection>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        return stringBuilder.append("]").toString();
    }

    /**
     * Mixes realm path, table name and row index with the usual 17/31 scheme. The row index is
     * folded to an int by XORing its high and low halves, which keeps the hash consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().g();
        String tableName = b.b().b().j();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two distinct proxies for the same row of the same realm file are equal. A plain RankSection
     * never equals a proxy, because the getClass comparison fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        bd aRankSection = (bd) o;

        String path = b.a().g();
        String otherPath = aRankSection.b.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().j();
        String otherTableName = aRankSection.b.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aRankSection.b.b().c()) return false;

        return true;
    }

}
