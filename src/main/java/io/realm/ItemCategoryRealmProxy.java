/*
 * Backs the ItemCategory entity with rows of the "class_ItemCategory" table. The proxy subclass
 * overrides the field accessors so that reads and writes go through proxyState's row, at the
 * column indexes held in ItemCategoryColumnInfo. validateTable checks an existing table against
 * the five expected columns and returns the column info the accessors use. copyOrUpdate, copy and
 * update turn a plain object graph into managed proxies, while insertOrUpdate and
 * insertOrUpdateList write the same fields through native table calls and return row indexes. Both
 * paths keep an identity cache keyed by source object and fill it before visiting children, so
 * shared or cyclic children lists are written once.
 */
package io.realm;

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

/**
 * The children field links to rows of this same class, so one category's proxy can reach others of
 * the same type through realmGet$children.
 */
public class ItemCategoryRealmProxy extends cn.com.nd.mzorkbox.entity.ItemCategory
    implements RealmObjectProxy, ItemCategoryRealmProxyInterface {

    /**
     * Holds one long column index per persisted field; every accessor and native write in this
     * class passes one of these to the row or table.
     */
    static final class ItemCategoryColumnInfo extends ColumnInfo {

        long idIndex;
        long nameIndex;
        long parentIndex;
        long orderIndex;
        long childrenIndex;

        /**
         * Each index comes from the inherited a call, given the table, the column name and the
         * type the model expects; super(5) matches the five fields set here.
         */
        ItemCategoryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(5);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.parentIndex = a(table, "parent", RealmFieldType.INTEGER);
            this.orderIndex = a(table, "order", RealmFieldType.INTEGER);
            this.childrenIndex = a(table, "children", RealmFieldType.LIST);
        }

        /**
         * Copying constructor: super receives src and the mutable flag, then a(src, this) copies
         * the five indexes across.
         */
        ItemCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ItemCategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ItemCategoryColumnInfo src = (ItemCategoryColumnInfo) rawSrc;
            final ItemCategoryColumnInfo dst = (ItemCategoryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.parentIndex = src.parentIndex;
            dst.orderIndex = src.orderIndex;
            dst.childrenIndex = src.childrenIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("parent");
        fieldNames.add("order");
        fieldNames.add("children");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by a(), from the shared context, and read by every accessor; it and proxyState stay
     * null until a() runs.
     */
    private ItemCategoryColumnInfo columnInfo;
    private ProxyState<cn.com.nd.mzorkbox.entity.ItemCategory> proxyState;
    /**
     * Filled by the first realmGet$children call and returned on later calls, so callers share one
     * list object per proxy.
     */
    private RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenRealmList;

    ItemCategoryRealmProxy() {
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from the context held in BaseRealm.g, and the early return
     * keeps the first state if called again. copyOrUpdate sets that context with
     * objectContext.a(...) immediately before it constructs a proxy.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        columnInfo = (ItemCategoryColumnInfo) context.c();
        proxyState = new ProxyState<cn.com.nd.mzorkbox.entity.ItemCategory>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter calls proxyState.a().e() before touching the row, as do the setter paths
        // taken when f() is false.
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // When proxyState.f() is true the call returns without writing; otherwise it always
        // throws, so id keeps the value the row received when created, as copy does through
        // createObjectInternal.
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // When proxyState.f() is true, writes go through the row's table b() with the row's c()
        // and a final true, and are dropped when c() is false; otherwise null goes through
        // c(nameIndex) and text through a(nameIndex, value).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, (java.lang.String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$parent() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.parentIndex);
    }

    @Override
    public void realmSet$parent(long value) {
        // Same two-path pattern as realmSet$name, without a null case because the field is a
        // primitive long.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.parentIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.parentIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$order() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.orderIndex);
    }

    @Override
    public void realmSet$order(long value) {
        // Same two-path pattern as realmSet$parent, applied to orderIndex.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.orderIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.orderIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> realmGet$children() {
        proxyState.a().e();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.childrenIndex);
            childrenRealmList = new RealmList<cn.com.nd.mzorkbox.entity.ItemCategory>(cn.com.nd.mzorkbox.entity.ItemCategory.class, linkView, proxyState.a());
            return childrenRealmList;
        }
    }

    @Override
    public void realmSet$children(RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> value) {
        // In the f() state the call is skipped when c() is false or the names from d() include
        // children. An unmanaged list is replaced by a new one in which each non-null unmanaged
        // item is copied with realm.copyToRealm, while null and managed items are kept as they
        // are. Control then falls through to the common write below.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("children")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> original = value;
                value = new RealmList<cn.com.nd.mzorkbox.entity.ItemCategory>();
                for (cn.com.nd.mzorkbox.entity.ItemCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.childrenIndex);
        // The links are cleared before any element is checked, so if the third element is
        // unmanaged the exception leaves the first two linked; a null value leaves the list empty.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The element's realm is compared with this proxy's by reference (!=), not with
            // equals.
            if (((RealmObjectProxy)linkedObject).d().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy)linkedObject).d().b().c());
        }
    }

    /**
     * id is declared with all three flags true, name with all false, and parent and order with
     * only the last one true. children is a LIST whose targets are ItemCategory itself, so
     * categories nest as a tree or graph of one type.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemCategory");
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("parent", RealmFieldType.INTEGER, false, false, true);
        builder.a("order", RealmFieldType.INTEGER, false, false, true);
        builder.a("children", RealmFieldType.LIST, "ItemCategory");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
     * carrying sharedRealm.h(). The order is: table present, column count, primary key, then each
     * field's presence, type and the table's a() test, and last the children link target. A count
     * below 5 always throws; above 5 it throws unless allowExtraColumns is set. For example, 6
     * columns with the flag set only logs, and validation goes on over all six.
     */
    public static ItemCategoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_ItemCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'ItemCategory' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_ItemCategory");
        final long columnCount = table.c();

        // Check properties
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
        // Maps every column name to its type, so the field checks below are lookups by name rather
        // than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the primary key checks because they compare the table's key column d() with
        // idIndex.
        ItemCategoryColumnInfo columnInfo = new ItemCategoryColumnInfo(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parent")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'parent' in existing Realm file.");
        }
        if (table.a(columnInfo.parentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'parent' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'order' in existing Realm file.");
        }
        if (table.a(columnInfo.orderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'order' does support null values in the existing Realm file. Use corresponding boxed type for field 'order' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'ItemCategory' for field 'children'");
        }
        if (!sharedRealm.a("class_ItemCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_ItemCategory' for field 'children'");
        }
        // Because children refers to ItemCategory, the expected link target is the same
        // class_ItemCategory table looked up again as table_5.
        Table table_5 = sharedRealm.b("class_ItemCategory");
        if (!table.e(columnInfo.childrenIndex).a(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'children': '" + table.e(columnInfo.childrenIndex).j() + "' expected - was '" + table_5.j() + "'");
        }

        return columnInfo;
    }

    /**
     * Matches the table name validateTable looks up.
     */
    public static String getTableName() {
        return "class_ItemCategory";
    }

    /**
     * A source proxy whose realm's c differs from realm.c is rejected, and one whose realm reports
     * the same g() as realm is returned unchanged. Otherwise the cache is consulted first, so an
     * object already handled in this call tree maps to the same managed proxy. With update true,
     * the id is searched in the primary key column: a match wraps the existing row and update
     * overwrites it, while no match falls back to copy.
     */
    public static cn.com.nd.mzorkbox.entity.ItemCategory copyOrUpdate(Realm realm, cn.com.nd.mzorkbox.entity.ItemCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (cn.com.nd.mzorkbox.entity.ItemCategory) cachedRealmObject;
        }
        ItemCategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(cn.com.nd.mzorkbox.entity.ItemCategory.class);
            long rowIndex = table.b(table.d(), ((ItemCategoryRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // objectContext.a fills the shared context that a() reads when the new proxy
                    // initializes; the finally block calls objectContext.f() even if construction
                    // throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(cn.com.nd.mzorkbox.entity.ItemCategory.class), false, Collections.<String>emptyList());
                    realmObject = new ItemCategoryRealmProxy();
                    // Cached before update runs, so a children list that points back to object
                    // resolves to this proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by newObject's id, copies name, parent and order through the setters,
     * then rebuilds children. The cache entry is stored before children are visited, so a category
     * that appears in its own subtree, such as A inside A's children, links to the new row rather
     * than being copied again. Each uncached child goes through copyOrUpdate with the same update
     * flag.
     */
    public static cn.com.nd.mzorkbox.entity.ItemCategory copy(Realm realm, cn.com.nd.mzorkbox.entity.ItemCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (cn.com.nd.mzorkbox.entity.ItemCategory) cachedRealmObject;
        }
        cn.com.nd.mzorkbox.entity.ItemCategory realmObject = realm.createObjectInternal(cn.com.nd.mzorkbox.entity.ItemCategory.class, ((ItemCategoryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ItemCategoryRealmProxyInterface realmObjectSource = (ItemCategoryRealmProxyInterface) newObject;
        ItemCategoryRealmProxyInterface realmObjectCopy = (ItemCategoryRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$parent(realmObjectSource.realmGet$parent());
        realmObjectCopy.realmSet$order(realmObjectSource.realmGet$order());

        RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenList = realmObjectSource.realmGet$children();
        if (childrenList != null) {
            RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenRealmList = realmObjectCopy.realmGet$children();
            for (int i = 0; i < childrenList.size(); i++) {
                cn.com.nd.mzorkbox.entity.ItemCategory childrenItem = childrenList.get(i);
                cn.com.nd.mzorkbox.entity.ItemCategory cachechildren = (cn.com.nd.mzorkbox.entity.ItemCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(ItemCategoryRealmProxy.copyOrUpdate(realm, childrenItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, cn.com.nd.mzorkbox.entity.ItemCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(cn.com.nd.mzorkbox.entity.ItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ItemCategoryColumnInfo columnInfo = (ItemCategoryColumnInfo) realm.f.c(cn.com.nd.mzorkbox.entity.ItemCategory.class);
        long pkColumnIndex = table.d();
        Object primaryKeyValue = ((ItemCategoryRealmProxyInterface) object).realmGet$id();
        Long primaryKey = null;
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            primaryKey = ((ItemCategoryRealmProxyInterface) object).realmGet$id();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$id());
        }

        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, primaryKey);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((ItemCategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$parent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$order(), false);

        long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
        // The native link list is cleared first, so the row ends up with exactly the source's
        // children in their order; a null source list leaves it empty.
        LinkView.nativeClear(childrenNativeLinkViewPtr);
        RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenList = ((ItemCategoryRealmProxyInterface) object).realmGet$children();
        if (childrenList != null) {
            for (cn.com.nd.mzorkbox.entity.ItemCategory childrenItem : childrenList) {
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = ItemCategoryRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                }
                LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexchildren);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the same per-object writes as insertOrUpdate to each object the iterator yields.
     * Objects already in the cache are skipped, so duplicates in the iterator, or children written
     * earlier by recursion, are stored once. Objects already in this realm only record their row
     * c() in the cache. Each element is cast to ItemCategory, so another model type in the
     * iterator throws ClassCastException.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(cn.com.nd.mzorkbox.entity.ItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ItemCategoryColumnInfo columnInfo = (ItemCategoryColumnInfo) realm.f.c(cn.com.nd.mzorkbox.entity.ItemCategory.class);
        long pkColumnIndex = table.d();
        cn.com.nd.mzorkbox.entity.ItemCategory object = null;
        while (objects.hasNext()) {
            object = (cn.com.nd.mzorkbox.entity.ItemCategory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy)object).d().b().c());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ItemCategoryRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.b(table, ((ItemCategoryRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((ItemCategoryRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIndex, rowIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$parent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((ItemCategoryRealmProxyInterface) object).realmGet$order(), false);

            long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
            LinkView.nativeClear(childrenNativeLinkViewPtr);
            RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenList = ((ItemCategoryRealmProxyInterface) object).realmGet$children();
            if (childrenList != null) {
                for (cn.com.nd.mzorkbox.entity.ItemCategory childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = ItemCategoryRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                    }
                    LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexchildren);
                }
            }

        }
    }

    /**
     * Overwrites every field except id, which is the key copyOrUpdate matched on, then clears
     * children and refills them from newObject. Uncached children go through copyOrUpdate with
     * update true, so nested categories with existing ids are updated too.
     */
    static cn.com.nd.mzorkbox.entity.ItemCategory update(Realm realm, cn.com.nd.mzorkbox.entity.ItemCategory realmObject, cn.com.nd.mzorkbox.entity.ItemCategory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ItemCategoryRealmProxyInterface) realmObject).realmSet$name(((ItemCategoryRealmProxyInterface) newObject).realmGet$name());
        ((ItemCategoryRealmProxyInterface) realmObject).realmSet$parent(((ItemCategoryRealmProxyInterface) newObject).realmGet$parent());
        ((ItemCategoryRealmProxyInterface) realmObject).realmSet$order(((ItemCategoryRealmProxyInterface) newObject).realmGet$order());
        RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenList = ((ItemCategoryRealmProxyInterface) newObject).realmGet$children();
        RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> childrenRealmList = ((ItemCategoryRealmProxyInterface) realmObject).realmGet$children();
        // Cleared even when newObject's list is null, so a null list empties the stored children.
        childrenRealmList.clear();
        if (childrenList != null) {
            for (int i = 0; i < childrenList.size(); i++) {
                cn.com.nd.mzorkbox.entity.ItemCategory childrenItem = childrenList.get(i);
                cn.com.nd.mzorkbox.entity.ItemCategory cachechildren = (cn.com.nd.mzorkbox.entity.ItemCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(ItemCategoryRealmProxy.copyOrUpdate(realm, childrenItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns the fixed text for an invalid object before any getter runs. For id 3, a null
        // name, parent 0, order 1 and two children, the result is ItemCategory =
        // proxy[{id:3},{name:null},{parent:0},{order:1},{children:RealmList<ItemCategory>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ItemCategory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<ItemCategory>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Combines the string from proxyState.a().g(), the row table's j() and the row's c(), the same
     * three values equals compares, so equal proxies hash alike. The long index is folded into an
     * int by xoring its halves: with both strings null and c() equal to 5, result is 31 * (31 *
     * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemCategoryRealmProxy aItemCategory = (ItemCategoryRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aItemCategory.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aItemCategory.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aItemCategory.proxyState.b().c()) return false;

        return true;
    }

}
