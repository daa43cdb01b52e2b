/*
 * Backs a NewsSection with one row of the class_NewsSection table: the accessors read and write
 * that row through proxyState, using column indices held in NewsSectionColumnInfo. validateTable
 * checks that an existing table has the five expected columns, with id as primary key, and returns
 * those indices. Two static paths store plain objects. copyOrUpdate, copy and update build managed
 * proxies and track them in a RealmObjectProxy cache, while both insertOrUpdate forms write cells
 * with native table calls and track row indices. Each path recurses into the children list, which
 * links sections to other sections, and equals and hashCode identify a proxy by Realm path, table
 * name and row index.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.NewsSection;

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
 * Each instance wraps one row of class_NewsSection, and every realmGet$ and realmSet$ method here
 * works on that row rather than on inherited Java fields.
 */
public class aq extends NewsSection
        implements RealmObjectProxy, ar {

    /**
     * Holds the table column index of each of the five NewsSection fields; the accessors reach row
     * cells only through these values.
     */
    static final class NewsSectionColumnInfo extends ColumnInfo {

        long idIndex;
        long nameIndex;
        long parentIdIndex;
        long orderIdIndex;
        long childrenIndex;

        /**
         * Fills each index from a(table, name, type) for the same five names that FIELD_NAMES
         * lists; validateTable builds one this way before checking the table.
         */
        NewsSectionColumnInfo(SharedRealm realm, Table table) {
            super(5);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.parentIdIndex = a(table, "parentId", RealmFieldType.INTEGER);
            this.orderIdIndex = a(table, "orderId", RealmFieldType.INTEGER);
            this.childrenIndex = a(table, "children", RealmFieldType.LIST);
        }

        /**
         * Copying constructor: super takes the mutable flag, then a(src, this) copies the five
         * indices so the copy addresses the same columns.
         */
        NewsSectionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            // Returns a new copy through the copying constructor, never this instance.
            return new NewsSectionColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final NewsSectionColumnInfo src = (NewsSectionColumnInfo) rawSrc;
            final NewsSectionColumnInfo dst = (NewsSectionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.orderIdIndex = src.orderIdIndex;
            dst.childrenIndex = src.childrenIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("parentId");
        fieldNames.add("orderId");
        fieldNames.add("children");
        // Wrapped read-only, so any add or remove on FIELD_NAMES throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both are set by a(). Every accessor dereferences them, so a() must have run before any field
     * access.
     */
    private NewsSectionColumnInfo columnInfo;
    private ProxyState<NewsSection> proxyState;
    /**
     * Filled lazily by realmGet$children, so repeated calls return the same RealmList instance.
     */
    private RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenRealmList;

    aq() {
        proxyState.g();
    }

    /**
     * Binds this proxy to what BaseRealm.g.get() currently holds: column info from c() and four
     * values handed on to proxyState.
     */
    @SuppressWarnings("cast")
    @Override
    public void a() {
        // Returns early once proxyState exists, so later calls keep the first binding.
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate fills this context through objectContext.a(...) just before new aq(), and
        // clears it with f() afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        columnInfo = (NewsSectionColumnInfo) context.c();
        proxyState = new ProxyState<NewsSection>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // The owning Realm's e() runs before each row read, and before each write in the non-f()
        // branch of the setters.
        proxyState.a().e();
        // When b(index) on the row is true the result is null; otherwise the stored long is boxed.
        return (proxyState.b().b(columnInfo.idIndex)) ? null : proxyState.b().f(columnInfo.idIndex);
    }

    public void realmSet$id(Long value) {
        // Primary key
        if (!proxyState.f()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        // With f() true, the write goes through the row's table using the row index from row.c(),
        // and it is skipped entirely when c() is false. Otherwise it is written on the row itself
        // after the Realm's e().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            // Null takes the separate overload with no value argument, so it is stored as a null
            // cell.
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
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

    @SuppressWarnings("cast")
    public Long realmGet$parentId() {
        proxyState.a().e();
        // Same null test as realmGet$id, applied to the parentId column.
        return (proxyState.b().b(columnInfo.parentIdIndex)) ? null : proxyState.b().f(columnInfo.parentIdIndex);
    }

    public void realmSet$parentId(Long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.parentIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.parentIdIndex, row.c(), value.longValue(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.parentIdIndex);
            } else {
                proxyState.b().a(columnInfo.parentIdIndex, value.longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$orderId() {
        proxyState.a().e();
        // The long cell is narrowed with an int cast that keeps the low 32 bits, so a stored
        // 4294967301 (2^32 + 5) reads back as 5.
        return (proxyState.b().b(columnInfo.orderIdIndex)) ? null : (int) proxyState.b().f(columnInfo.orderIdIndex);
    }

    public void realmSet$orderId(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.orderIdIndex, row.c(), true);
            } else {
                // Passed as intValue, so this setter only ever writes int-range order values.
                row.b().a(columnInfo.orderIdIndex, row.c(), value.intValue(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.orderIdIndex);
            } else {
                proxyState.b().a(columnInfo.orderIdIndex, value.intValue());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<cn.com.nd.mzorkbox.entity.NewsSection> realmGet$children() {
        proxyState.a().e();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.childrenIndex);
            childrenRealmList = new RealmList<cn.com.nd.mzorkbox.entity.NewsSection>(cn.com.nd.mzorkbox.entity.NewsSection.class, linkView, proxyState.a());
            return childrenRealmList;
        }
    }

    public void realmSet$children(RealmList<cn.com.nd.mzorkbox.entity.NewsSection> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            // Within the f() branch, the value is ignored when proxyState.d() contains the
            // children field name.
            if (proxyState.d().contains("children")) {
                return;
            }
            // An unmanaged list is rebuilt. Null and managed items are kept as they are, and any
            // other item is replaced by copyToRealm's result, so [managed a, unmanaged b] becomes
            // [a, copy of b].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<cn.com.nd.mzorkbox.entity.NewsSection> original = value;
                value = new RealmList<cn.com.nd.mzorkbox.entity.NewsSection>();
                for (cn.com.nd.mzorkbox.entity.NewsSection item : original) {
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
        // links.a() runs before the null check, so a null value still reaches it and then adds
        // nothing.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Checks happen per element while adding, so an invalid third element throws after the
            // first two links were already added.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares the owning Realm instances by identity, not by path.
            if (((RealmObjectProxy) linkedObject).d().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the element's row index, taken from c() on its proxy's row.
            links.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected schema: class NewsSection with integer id, string name, integer
        // parentId and orderId, and a children list whose target is NewsSection itself, so
        // sections can nest.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsSection");
        builder.a("id", RealmFieldType.INTEGER, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("parentId", RealmFieldType.INTEGER, false, false, false);
        builder.a("orderId", RealmFieldType.INTEGER, false, false, false);
        builder.a("children", RealmFieldType.LIST, "NewsSection");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NewsSectionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
        // carrying the Realm's h() value. Passing them all returns the column info built from this
        // table.
        if (!sharedRealm.a("class_NewsSection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'NewsSection' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_NewsSection");
        final long columnCount = table.c();
        // With 6 columns and allowExtraColumns true, the surplus is only logged and validation
        // goes on. With 4 columns, or with 6 and the flag false, it throws.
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
        // Maps each column name to its type so the per-field checks below can test presence and
        // type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        final NewsSectionColumnInfo columnInfo = new NewsSectionColumnInfo(sharedRealm, table);

        // The table must have a primary key, and its column must be the one resolved for id.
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
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // The same table.a(index) test guards id, name, parentId and orderId; the accessors for
        // all four accept and return null.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must also carry a search index, found by looking the column up by name.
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
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'parentId' in existing Realm file.");
        }
        if (!table.a(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'parentId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'orderId' in existing Realm file.");
        }
        if (!table.a(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'NewsSection' for field 'children'");
        }
        // The link target is the same class_NewsSection table, so this repeats the existence check
        // made at the start.
        if (!sharedRealm.a("class_NewsSection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_NewsSection' for field 'children'");
        }
        Table linkedTable = sharedRealm.b("class_NewsSection");
        // The children column's target table must match class_NewsSection; on a mismatch, both
        // table names go into the message.
        if (!table.e(columnInfo.childrenIndex).a(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'children': '" + table.e(columnInfo.childrenIndex).j() + "' expected - was '" + linkedTable.j() + "'");
        }

        return columnInfo;
    }

    /**
     * This is the same prefixed name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_NewsSection";
    }

    /**
     * Returns a managed NewsSection for object. That is the object itself if it is already in this
     * Realm's file, the cached result if there is one, and otherwise an updated existing row or a
     * fresh copy.
     */
    public static NewsSection copyOrUpdate(Realm realm, NewsSection object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the c field of the source's Realm with this realm's; a mismatch throws before
        // anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A source whose Realm has the same g() path is already stored here and is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsSection) cachedRealmObject;
        } else {
            NewsSection realmObject = null;
            boolean canUpdate = update;
            // Updating needs an existing row with the same id; a null id is looked up with k(),
            // any other id with b().
            if (canUpdate) {
                Table table = realm.getTable(NewsSection.class);
                long pkColumnIndex = table.d();
                long rowIndex = -1L;
                Object primaryKeyValue = ((ar) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, ((ar) object).realmGet$id());
                }
                if (rowIndex != -1L) {
                    try {
                        // The context is filled with the found row before new aq(), and f() in
                        // finally runs even if building the proxy throws.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(NewsSection.class), false, Collections.<String> emptyList());
                        realmObject = new aq();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // Example: with update true but no row for id 7, rowIndex stays -1, so the
                    // object is copied into a new row with id 7 instead.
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
     * Creates a new row for newObject and copies every field into it, reusing cached proxies where
     * they exist.
     */
    public static NewsSection copy(Realm realm, NewsSection newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsSection) cachedRealmObject;
        } else {
            // The row is created with the source id and registered in the cache before children
            // are copied. A child that refers back to this section, directly or through others,
            // therefore resolves to this object instead of recursing without end.
            cn.com.nd.mzorkbox.entity.NewsSection realmObject = realm.createObjectInternal(cn.com.nd.mzorkbox.entity.NewsSection.class, ((ar) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            cn.com.nd.mzorkbox.entity.NewsSection realmObjectSource = newObject;
            cn.com.nd.mzorkbox.entity.NewsSection realmObjectCopy = realmObject;
            ((ar) realmObjectCopy).realmSet$name(((ar) realmObjectSource).realmGet$name());
            ((ar) realmObjectCopy).realmSet$parentId(((ar) realmObjectSource).realmGet$parentId());
            ((ar) realmObjectCopy).realmSet$orderId(((ar) realmObjectSource).realmGet$orderId());
            RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenList = ((ar) realmObjectSource).realmGet$children();
            if (childrenList != null) {
                RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenRealmList = ((ar) realmObjectCopy).realmGet$children();
                // Children are appended in source order. Uncached ones go through copyOrUpdate
                // with the same update flag, which may update an existing row that has the same
                // id.
                for (int i = 0; i < childrenList.size(); i++) {
                    cn.com.nd.mzorkbox.entity.NewsSection childrenItem = childrenList.get(i);
                    cn.com.nd.mzorkbox.entity.NewsSection cachecachedRealmObject = (cn.com.nd.mzorkbox.entity.NewsSection) cache.get(childrenItem);
                    if (cachecachedRealmObject != null) {
                        childrenRealmList.add(cachecachedRealmObject);
                    } else {
                        childrenRealmList.add(copyOrUpdate(realm, childrenItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table with native calls and returns its row index; cache
     * maps each handled object to its row index.
     */
    public static long insertOrUpdate(Realm realm, NewsSection object, Map<RealmModel,Long> cache) {
        // A proxy already in this Realm's file is not rewritten: only its row index is returned,
        // and it is not added to cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(NewsSection.class);
        long tableNativePtr = table.getNativePtr();
        NewsSectionColumnInfo columnInfo = (NewsSectionColumnInfo) realm.f.c(NewsSection.class);
        long pkColumnIndex = table.d();
        Object primaryKeyValue = ((ar) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ar) object).realmGet$id());
        }
        // If no row has this id, OsObject.b creates one with it; an existing row is overwritten in
        // place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, ((ar) object).realmGet$id());
        }
        // Cached before children are walked, so a cycle back to this object reuses rowIndex
        // instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$name = ((ar)object).realmGet$name();
        if (realmGet$name != null) {
            // Every scalar column is written even when null, so a null name in object clears a
            // previously stored name.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Long realmGet$parentId = ((ar)object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
        }
        Integer realmGet$orderId = ((ar)object).realmGet$orderId();
        if (realmGet$orderId != null) {
            // orderId is widened to long for the integer column.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
        }
        long childrenLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
        // The link list is cleared first, so the stored children match the object's current list
        // exactly, and a null list leaves the row with no children.
        LinkView.nativeClear(childrenLinkViewPtr);
        RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenRealmList = ((ar) object).realmGet$children();
        if (childrenRealmList != null) {
            for (cn.com.nd.mzorkbox.entity.NewsSection childrenRealmListItem : childrenRealmList) {
                Long cacheItemIndexchildren = cache.get(childrenRealmListItem);
                if (cacheItemIndexchildren == null) {
                    // Uncached children are inserted recursively, and the row index they return is
                    // what the link stores.
                    cacheItemIndexchildren = insertOrUpdate(realm, childrenRealmListItem, cache);
                }
                LinkView.nativeAdd(childrenLinkViewPtr, cacheItemIndexchildren);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object steps to each element of objects. Every element must be a
     * NewsSection, or the cast throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsSection.class);
        long tableNativePtr = table.getNativePtr();
        NewsSectionColumnInfo columnInfo = (NewsSectionColumnInfo) realm.f.c(NewsSection.class);
        long pkColumnIndex = table.d();
        NewsSection object = null;
        while (objects.hasNext()) {
            object = (NewsSection) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator, or one already
            // inserted as another section's child, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    // Unlike the single-object form, a proxy already in this Realm is recorded in
                    // cache with its row index.
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                Object primaryKeyValue = ((ar) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ar) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, ((ar) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((ar)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Long realmGet$parentId = ((ar)object).realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
                }
                Integer realmGet$orderId = ((ar)object).realmGet$orderId();
                if (realmGet$orderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
                }
                long childrenLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
                LinkView.nativeClear(childrenLinkViewPtr);
                RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenRealmList = ((ar) object).realmGet$children();
                if (childrenRealmList != null) {
                    for (cn.com.nd.mzorkbox.entity.NewsSection childrenRealmListItem : childrenRealmList) {
                        Long cacheItemIndexchildren = cache.get(childrenRealmListItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = insertOrUpdate(realm, childrenRealmListItem, cache);
                        }
                        LinkView.nativeAdd(childrenLinkViewPtr, cacheItemIndexchildren);
                    }
                }
            }
        }
    }

    /**
     * Overwrites the target's fields from newObject and replaces its children. Nested children
     * always go through copyOrUpdate with update true.
     */
    static NewsSection update(Realm realm, NewsSection realmObject, NewsSection newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ar realmObjectTarget = (ar) realmObject;
        ar realmObjectSource = (ar) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$parentId(realmObjectSource.realmGet$parentId());
        realmObjectTarget.realmSet$orderId(realmObjectSource.realmGet$orderId());
        RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenList = realmObjectSource.realmGet$children();
        RealmList<cn.com.nd.mzorkbox.entity.NewsSection> childrenRealmList = realmObjectTarget.realmGet$children();
        // Cleared before the null check, so a null source list leaves the target with no children.
        childrenRealmList.clear();
        if (childrenList != null) {
            for (int i = 0; i < childrenList.size(); i++) {
                cn.com.nd.mzorkbox.entity.NewsSection childrenItem = childrenList.get(i);
                cn.com.nd.mzorkbox.entity.NewsSection cacheNewsSection = (cn.com.nd.mzorkbox.entity.NewsSection) cache.get(childrenItem);
                if (cacheNewsSection != null) {
                    childrenRealmList.add(cacheNewsSection);
                } else {
                    childrenRealmList.add(copyOrUpdate(realm, childrenItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy yields Invalid object without touching its row. A valid one gives, for
        // example, NewsSection =
        // proxy[{id:3},{name:News},{parentId:null},{orderId:1},{children:RealmList<NewsSection>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsSection = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // Only the child count is printed, not the children, so nested or cyclic lists never
        // expand here.
        stringBuilder.append("RealmList<NewsSection>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        // copyOrUpdate, insertOrUpdate and realmSet$children read another proxy's owning Realm and
        // row through this accessor.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by xor of its halves: row 5 contributes 5, and row
        // 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another aq can be equal; a plain NewsSection holding the same data never is.
        if (o == null || getClass() != o.getClass()) return false;

        aq aNewsSection = (aq)o;

        String path = proxyState.a().g();
        String otherPath = aNewsSection.proxyState.a().g();
        // Two proxies of the same row in the same Realm file are equal even as separate instances;
        // a null path or table name equals only another null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aNewsSection.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aNewsSection.proxyState.b().c()) return false;

        return true;
    }

}
