/*
 * Maps the ReportCategory entity onto a native table with columns id, name, parent, order and a
 * children list that links back to ReportCategory rows. Static helpers put plain objects into a
 * Realm: insert and insertList write rows directly through native table calls, keyed on id, while
 * copyOrUpdate either refreshes the row with the same id through update or creates a new managed
 * object through copy. Each of these helpers takes a map from source object to result, so an
 * object reached more than once in a children graph is written once and cycles end. validateTable
 * checks a stored table against the five expected columns and builds the index holder. Instances
 * are managed proxies whose getters and setters work on the row reached through proxyState and
 * columnInfo, which a() fills from the context that BaseRealm.g.get() returns.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.ReportCategory;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

public class ReportCategoryRealmProxy extends ReportCategory
        implements RealmObjectProxy, ReportCategoryRealmInterface {

    /**
     * Holds the column index of each of the five fields; super(5) gives the base five columns, and
     * the copy constructor and the two overrides let an instance be duplicated with a chosen
     * mutability.
     */
    static final class ReportCategoryColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long parentIndex;
        long orderIndex;
        long childrenIndex;

        /**
         * Fills each index from a(table, name, type) with the field name and its expected type, in
         * the same order as FIELD_NAMES and createSchemaInfo.
         */
        ReportCategoryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(5);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.parentIndex = a(table, "parent", RealmFieldType.INTEGER);
            this.orderIndex = a(table, "order", RealmFieldType.INTEGER);
            this.childrenIndex = a(table, "children", RealmFieldType.LIST);
        }

        /**
         * Passes this as the target of a(columnInfo, this), so the override below copies the five
         * indices from the source into the new holder.
         */
        ReportCategoryColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            a(columnInfo, this);
        }

        /**
         * Returns a new holder with the same indices and the given mutability, built through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ReportCategoryColumnInfo(this, mutable);
        }

        /**
         * Copies all five indices from the first argument to the second; both casts throw
         * ClassCastException if either argument is a different ColumnInfo subclass.
         */
        @Override
        protected final void a(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ReportCategoryColumnInfo reportCategoryColumnInfo = (ReportCategoryColumnInfo) columnInfo;
            ReportCategoryColumnInfo reportCategoryColumnInfo2 = (ReportCategoryColumnInfo) columnInfo2;
            reportCategoryColumnInfo2.idIndex = reportCategoryColumnInfo.idIndex;
            reportCategoryColumnInfo2.nameIndex = reportCategoryColumnInfo.nameIndex;
            reportCategoryColumnInfo2.parentIndex = reportCategoryColumnInfo.parentIndex;
            reportCategoryColumnInfo2.orderIndex = reportCategoryColumnInfo.orderIndex;
            reportCategoryColumnInfo2.childrenIndex = reportCategoryColumnInfo.childrenIndex;
        }
    }

    /**
     * Built once when the class loads; getSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Field names in column order, filled in the static block below and wrapped unmodifiable so
     * the shared list cannot be altered.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List arrayList = new ArrayList();
        arrayList.add("id");
        arrayList.add("name");
        arrayList.add("parent");
        arrayList.add("order");
        arrayList.add("children");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Column indices this proxy reads and writes with; set in a() together with proxyState.
     */
    private ReportCategoryColumnInfo columnInfo;
    /**
     * Null until a() runs; the getters and setters below assume it is already set.
     */
    private ProxyState<ReportCategory> proxyState;
    /**
     * Wrapper for the children column, built on the first realmGet$children call and returned as
     * the same RealmList afterwards.
     */
    private RealmList<ReportCategory> childrenCache;

    ReportCategoryRealmProxy() {
        this.proxyState.g();
    }

    /**
     * Writes one plain object into this Realm's table and returns its row index, recursing into
     * its children. An object that is already a proxy whose state's a() is non-null and whose
     * a().g() equals realm.g() is not written; its own b().c() value is returned instead.
     */
    public static long insert(Realm realm, ReportCategory object, Map<RealmModel, Long> map) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        long rowIndex;
        Table table = realm.getTable(ReportCategory.class);
        long nativePtr = table.getNativePtr();
        ReportCategoryColumnInfo reportCategoryColumnInfo = (ReportCategoryColumnInfo) realm.f.c(ReportCategory.class);
        long primaryKeyColumn = table.d();
        ReportCategoryRealmInterface reportCategoryRealmInterface = (ReportCategoryRealmInterface) object;
        // A null id is not rejected: the lookup searches for a null key instead, and a row found
        // that way is reused just as for a numeric id.
        if (reportCategoryRealmInterface.realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKeyColumn);
        } else {
            rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, reportCategoryRealmInterface.realmGet$id().longValue());
        }
        // A result of -1 means no row has this key, so a new row is created with the id; otherwise
        // the existing row's other columns are overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, reportCategoryRealmInterface.realmGet$id());
        }
        // Recorded before the children are walked: if A lists B and B lists A, insert(A) maps A,
        // inserts B, and B's loop finds A in the map and links A's row instead of recursing
        // forever.
        map.put(object, Long.valueOf(rowIndex));
        String realmGet$name = reportCategoryRealmInterface.realmGet$name();
        // Each nullable column is either set or explicitly nulled, so a value left from an earlier
        // write under the same id does not survive.
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, reportCategoryColumnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.nameIndex, rowIndex, false);
        }
        Number realmGet$parent = reportCategoryRealmInterface.realmGet$parent();
        if (realmGet$parent != null) {
            Table.nativeSetLong(nativePtr, reportCategoryColumnInfo.parentIndex, rowIndex, realmGet$parent.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.parentIndex, rowIndex, false);
        }
        Number realmGet$order = reportCategoryRealmInterface.realmGet$order();
        if (realmGet$order != null) {
            Table.nativeSetLong(nativePtr, reportCategoryColumnInfo.orderIndex, rowIndex, realmGet$order.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.orderIndex, rowIndex, false);
        }
        // nativePtr now holds the link list handle for this row's children; the table pointer is
        // not needed after this point.
        nativePtr = Table.nativeGetLinkView(nativePtr, reportCategoryColumnInfo.childrenIndex, rowIndex);
        // Cleared first so the stored list ends up holding exactly the object's current children,
        // not those appended to old links.
        LinkView.nativeClear(nativePtr);
        RealmList realmGet$children = reportCategoryRealmInterface.realmGet$children();
        if (realmGet$children != null) {
            Iterator it = realmGet$children.iterator();
            while (it.hasNext()) {
                ReportCategory reportCategory = (ReportCategory) it.next();
                // A child already written in this call reuses its recorded row; any other is
                // inserted recursively, which also maps it for later siblings. A child listed
                // twice is linked twice with the same row.
                Long l = map.get(reportCategory);
                if (l == null) {
                    l = Long.valueOf(insert(realm, reportCategory, map));
                }
                LinkView.nativeAdd(nativePtr, l.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Writes the field values of the plain reportCategory2 onto the managed reportCategory and
     * returns the managed one; id is not copied because copyOrUpdate found the managed row by that
     * same id.
     */
    static ReportCategory update(Realm realm, ReportCategory reportCategory, ReportCategory reportCategory2, Map<RealmModel, RealmObjectProxy> map) {
        ReportCategoryRealmInterface reportCategory3 = (ReportCategoryRealmInterface) reportCategory;
        ReportCategoryRealmInterface reportCategoryRealmInterface = (ReportCategoryRealmInterface) reportCategory2;
        reportCategory3.realmSet$name(reportCategoryRealmInterface.realmGet$name());
        reportCategory3.realmSet$parent(reportCategoryRealmInterface.realmGet$parent());
        reportCategory3.realmSet$order(reportCategoryRealmInterface.realmGet$order());
        RealmList realmGet$children = reportCategoryRealmInterface.realmGet$children();
        RealmList realmGet$children2 = reportCategory3.realmGet$children();
        // Cleared before refilling, so the result holds exactly the source's children; a null
        // source list leaves the managed list empty.
        realmGet$children2.clear();
        if (realmGet$children != null) {
            for (int i = 0; i < realmGet$children.size(); i++) {
                ReportCategory reportCategory4 = (ReportCategory) realmGet$children.get(i);
                // A child already handled in this call is reused from the map; any other goes
                // through copyOrUpdate with update true, so a stored row with its id is refreshed,
                // or else a new one is made.
                ReportCategory reportCategory5 = (ReportCategory) map.get(reportCategory4);
                if (reportCategory5 != null) {
                    realmGet$children2.add(reportCategory5);
                } else {
                    realmGet$children2.add(copyOrUpdate(realm, reportCategory4, true, map));
                }
            }
        }
        return reportCategory;
    }

    /**
     * Returns the managed object for reportCategory in this Realm. Checks run in order: a proxy
     * whose Realm's c field differs from realm.c throws, a proxy whose a().g() equals realm.g() is
     * returned unchanged, a source already in the map returns its earlier result, and otherwise
     * the row with the same id is updated when update is true and one exists, or a new row is
     * created through copy.
     */
    public static ReportCategory copyOrUpdate(Realm realm, ReportCategory reportCategory, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        boolean canUpdate = false;
        // The realm.c comparison comes first, so a proxy whose c differs throws even if its
        // a().g() would match this Realm.
        if ((reportCategory instanceof RealmObjectProxy) && ((RealmObjectProxy) reportCategory).d().a() != null && ((RealmObjectProxy) reportCategory).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((reportCategory instanceof RealmObjectProxy) && ((RealmObjectProxy) reportCategory).d().a() != null && ((RealmObjectProxy) reportCategory).d().a().g().equals(realm.g())) {
            return reportCategory;
        } else {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            // Returns the result already produced for this source in the current call, which is
            // what stops a cycle in children.
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(reportCategory);
            if (realmObjectProxy != null) {
                return (ReportCategory) realmObjectProxy;
            }
            ReportCategory reportCategory2 = null;
            if (update) {
                // Look for an existing row with the same primary key
                Table table = realm.getTable(ReportCategory.class);
                long primaryKeyColumn = table.d();
                Number realmGet$id = ((ReportCategoryRealmInterface) reportCategory).realmGet$id();
                // A null id searches with table.k, a numeric id with table.b; -1 means no stored
                // row, and the object then falls through to copy.
                long rowIndex = realmGet$id == null ? table.k(primaryKeyColumn) : table.b(primaryKeyColumn, realmGet$id.longValue());
                if (rowIndex != -1) {
                    try {
                        // The context is loaded with this Realm, the found row and the column info
                        // just before the proxy is built, since a() on a new proxy reads its state
                        // from this context; f() is called in finally whether or not construction
                        // throws.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(ReportCategory.class), false, Collections.emptyList());
                        reportCategory2 = new ReportCategoryRealmProxy();
                        // Mapped before update runs, so children that refer back to this object
                        // get this proxy instead of a second copy.
                        map.put(reportCategory, (RealmObjectProxy) reportCategory2);
                        canUpdate = update;
                    } finally {
                        objectContext.f();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, reportCategory2, reportCategory, map);
            }
            // Reached when update is false or no row has this id; copy passes the same update flag
            // on to the children it handles.
            return copy(realm, reportCategory, update, map);
        }
    }

    /**
     * Checks the stored class_ReportCategory table against this class and returns its column
     * indices, throwing RealmMigrationNeededException with a specific message at the first
     * mismatch. The order is fixed: column count, primary key, each field's presence, type and
     * nullability, then the target of the children list.
     */
    public static ReportCategoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_ReportCategory")) {
            Table table = sharedRealm.b("class_ReportCategory");
            long columnCount = table.c();
            // Fewer than five columns always throws; more than five only logs through RealmLog.a
            // when allowExtraColumns is true, so six columns with the flag false throws expected 5
            // but was 6.
            if (columnCount != 5) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 5 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            // Name-to-type map over every column, including extra ones allowed above, used by the
            // presence and type checks that follow.
            Map hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.b(j), table.c(j));
            }
            // Built before the key checks because they compare table.d() with its idIndex.
            ReportCategoryColumnInfo reportCategoryColumnInfo = new ReportCategoryColumnInfo(sharedRealm, table);
            // Each branch has its own message, and the order of these checks decides which
            // mismatch is reported when several exist.
            if (!table.e()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            } else if (table.d() != reportCategoryColumnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
            } else if (!hashMap.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'id' in existing Realm file.");
            } else if (!table.a(reportCategoryColumnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.j(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!hashMap.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
            } else if (!table.a(reportCategoryColumnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("parent")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("parent") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'parent' in existing Realm file.");
            } else if (!table.a(reportCategoryColumnInfo.parentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'parent' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'parent' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("order")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("order") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'order' in existing Realm file.");
            } else if (!table.a(reportCategoryColumnInfo.orderIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'order' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'order' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("children")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'children'");
            } else if (hashMap.get("children") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'ReportCategory' for field 'children'");
            } else if (sharedRealm.a("class_ReportCategory")) {
                Table linkedTable = sharedRealm.b("class_ReportCategory");
                if (!table.e(reportCategoryColumnInfo.childrenIndex).a(linkedTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'children': '" + table.e(reportCategoryColumnInfo.childrenIndex).j() + "' expected - was '" + linkedTable.j() + "'");
                }
                return reportCategoryColumnInfo;
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_ReportCategory' for field 'children'");
            }
        }
        // Reached when sharedRealm.a finds no class_ReportCategory table at all.
        throw new RealmMigrationNeededException(sharedRealm.h(), "The 'ReportCategory' class is missing from the schema for this Realm.");
    }

    /**
     * Runs the same writing steps as insert on every object from the iterator, sharing one table
     * pointer, column info and key column across the loop; unlike insert it returns nothing,
     * leaving the row of each object in the map.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(ReportCategory.class);
        long nativePtr = table.getNativePtr();
        ReportCategoryColumnInfo reportCategoryColumnInfo = (ReportCategoryColumnInfo) realm.f.c(ReportCategory.class);
        long primaryKeyColumn = table.d();
        while (it.hasNext()) {
            ReportCategory reportCategory = (ReportCategory) it.next();
            // Skipping mapped objects means an object repeated in the iterator, or already written
            // as an earlier object's child, is written only once.
            if (!map.containsKey(reportCategory)) {
                // An object already managed by this Realm is only recorded with its b().c() value,
                // without writing any column.
                if ((reportCategory instanceof RealmObjectProxy) && ((RealmObjectProxy) reportCategory).d().a() != null && ((RealmObjectProxy) reportCategory).d().a().g().equals(realm.g())) {
                    map.put(reportCategory, Long.valueOf(((RealmObjectProxy) reportCategory).d().b().c()));
                } else {
                    long rowIndex;
                    ReportCategoryRealmInterface reportCategoryRealmInterface = (ReportCategoryRealmInterface) reportCategory;
                    if (reportCategoryRealmInterface.realmGet$id() == null) {
                        rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKeyColumn);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, reportCategoryRealmInterface.realmGet$id().longValue());
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.b(table, reportCategoryRealmInterface.realmGet$id());
                    }
                    map.put(reportCategory, Long.valueOf(rowIndex));
                    String realmGet$name = reportCategoryRealmInterface.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(nativePtr, reportCategoryColumnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.nameIndex, rowIndex, false);
                    }
                    Number realmGet$parent = reportCategoryRealmInterface.realmGet$parent();
                    if (realmGet$parent != null) {
                        Table.nativeSetLong(nativePtr, reportCategoryColumnInfo.parentIndex, rowIndex, realmGet$parent.longValue(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.parentIndex, rowIndex, false);
                    }
                    Number realmGet$order = reportCategoryRealmInterface.realmGet$order();
                    if (realmGet$order != null) {
                        Table.nativeSetLong(nativePtr, reportCategoryColumnInfo.orderIndex, rowIndex, realmGet$order.longValue(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, reportCategoryColumnInfo.orderIndex, rowIndex, false);
                    }
                    // A separate linkViewPtr keeps nativePtr pointing at the table for the next
                    // object in the loop, whereas insert reuses nativePtr for the link list.
                    long linkViewPtr = Table.nativeGetLinkView(nativePtr, reportCategoryColumnInfo.childrenIndex, rowIndex);
                    LinkView.nativeClear(linkViewPtr);
                    RealmList realmGet$children = reportCategoryRealmInterface.realmGet$children();
                    if (realmGet$children != null) {
                        Iterator it2 = realmGet$children.iterator();
                        while (it2.hasNext()) {
                            ReportCategory reportCategory2 = (ReportCategory) it2.next();
                            Long l = map.get(reportCategory2);
                            if (l == null) {
                                // Children go through single-object insert, which looks up the
                                // table and column info again on each call but shares this same
                                // map.
                                l = Long.valueOf(insert(realm, reportCategory2, map));
                            }
                            LinkView.nativeAdd(linkViewPtr, l.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new managed row with the source's id through createObjectInternal and copies name,
     * parent, order and children into it; a source already in the map returns its earlier copy.
     * Unlike copyOrUpdate, it does not search for a stored row with this id.
     */
    public static ReportCategory copy(Realm realm, ReportCategory reportCategory, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        ReportCategory reportCategory2;
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(reportCategory);
        if (realmObjectProxy != null) {
            return (ReportCategory) realmObjectProxy;
        }
        ReportCategory reportCategoryRealmProxy = realm.createObjectInternal(ReportCategory.class, ((ReportCategoryRealmInterface) reportCategory).realmGet$id(), false, Collections.emptyList());
        // Mapped right after creation and before children are copied, so a cycle back to this
        // source resolves to the new proxy.
        map.put(reportCategory, (RealmObjectProxy) reportCategoryRealmProxy);
        ReportCategoryRealmInterface reportCategoryRealmInterface = (ReportCategoryRealmInterface) reportCategory;
        ReportCategoryRealmInterface reportCategoryRealmInterface2 = (ReportCategoryRealmInterface) reportCategoryRealmProxy;
        reportCategoryRealmInterface2.realmSet$name(reportCategoryRealmInterface.realmGet$name());
        reportCategoryRealmInterface2.realmSet$parent(reportCategoryRealmInterface.realmGet$parent());
        reportCategoryRealmInterface2.realmSet$order(reportCategoryRealmInterface.realmGet$order());
        RealmList realmGet$children = reportCategoryRealmInterface.realmGet$children();
        // A null source list leaves the new object's children as created; otherwise each child is
        // reused from the map or passed to copyOrUpdate with the caller's update flag.
        if (realmGet$children != null) {
            RealmList realmGet$children2 = reportCategoryRealmInterface2.realmGet$children();
            for (int i = 0; i < realmGet$children.size(); i++) {
                ReportCategory reportCategory3 = (ReportCategory) realmGet$children.get(i);
                reportCategory2 = (ReportCategory) map.get(reportCategory3);
                if (reportCategory2 != null) {
                    realmGet$children2.add(reportCategory2);
                } else {
                    realmGet$children2.add(copyOrUpdate(realm, reportCategory3, update, map));
                }
            }
        }
        return reportCategoryRealmProxy;
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * The stored table name is the class name with a class_ prefix, the same string that
     * validateTable looks up.
     */
    public static String getTableName() {
        return "class_ReportCategory";
    }

    /**
     * Declares the five properties in column order; id is the only one given true for the first
     * two flags, and children is a LIST whose target is ReportCategory itself.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReportCategory");
        builder.a("id", RealmFieldType.INTEGER, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("parent", RealmFieldType.INTEGER, false, false, false);
        builder.a("order", RealmFieldType.INTEGER, false, false, false);
        builder.a("children", RealmFieldType.LIST, "ReportCategory");
        return builder.a();
    }

    /**
     * Does its work only while proxyState is null: it takes the column info from the context's c()
     * and four more values from a(), b(), d() and e(), storing them in a new ProxyState; any later
     * call changes nothing.
     */
    @Override
    public void a() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            this.columnInfo = (ReportCategoryColumnInfo) objectContext.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.a(objectContext.a());
            this.proxyState.a(objectContext.b());
            this.proxyState.a(objectContext.d());
            this.proxyState.a(objectContext.e());
        }
    }

    /**
     * The static helpers read this through the RealmObjectProxy interface to tell proxies of this
     * Realm apart from plain objects.
     */
    @Override
    public ProxyState<?> d() {
        return this.proxyState;
    }

    /**
     * Compares, in order, the string from proxyState.a().g(), the string from
     * proxyState.b().b().j() and the long from proxyState.b().c(); two null strings count as
     * equal. Only the same runtime class can match, so a plain ReportCategory never equals a
     * proxy.
     */
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReportCategoryRealmProxy reportCategoryRealmProxy = (ReportCategoryRealmProxy) obj;
        String ownValue = this.proxyState.a().g();
        String otherPath = reportCategoryRealmProxy.proxyState.a().g();
        if (ownValue == null ? otherPath != null : !ownValue.equals(otherPath)) {
            return false;
        }
        ownValue = this.proxyState.b().b().j();
        String otherTableName = reportCategoryRealmProxy.proxyState.b().b().j();
        if (ownValue == null ? otherTableName != null : !ownValue.equals(otherTableName)) {
            return false;
        }
        if (this.proxyState.b().c() == reportCategoryRealmProxy.proxyState.b().c()) {
            z = true;
        }
        return z;
    }

    /**
     * Uses the same three values as equals, so equal proxies hash alike; the long is folded to an
     * int by xoring its high and low 32 bits. With both strings null and a row value of 5: 527*31
     * = 16337, times 31 gives 506447, plus 5 gives 506452.
     */
    public int hashCode() {
        int i = 0;
        String path = this.proxyState.a().g();
        String tableName = this.proxyState.b().b().j();
        long rowIndex = this.proxyState.b().c();
        int hashCode = ((path != null ? path.hashCode() : 0) + 527) * 31;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        return ((hashCode + i) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Calls proxyState.a().e() before every read, like the other getters; the children wrapper is
     * built from b().n(childrenIndex) only once and then served from childrenCache.
     */
    public RealmList<ReportCategory> realmGet$children() {
        this.proxyState.a().e();
        if (this.childrenCache != null) {
            return this.childrenCache;
        }
        this.childrenCache = new RealmList(ReportCategory.class, this.proxyState.b().n(this.columnInfo.childrenIndex), this.proxyState.a());
        return this.childrenCache;
    }

    /**
     * Returns null whenever b(idIndex) is true instead of reading the long, so a null id does not
     * come back as 0; parent and order use the same pattern.
     */
    public Long realmGet$id() {
        this.proxyState.a().e();
        return this.proxyState.b().b(this.columnInfo.idIndex) ? null : Long.valueOf(this.proxyState.b().f(this.columnInfo.idIndex));
    }

    public String realmGet$name() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.nameIndex);
    }

    public Long realmGet$order() {
        this.proxyState.a().e();
        return this.proxyState.b().b(this.columnInfo.orderIndex) ? null : Long.valueOf(this.proxyState.b().f(this.columnInfo.orderIndex));
    }

    public Long realmGet$parent() {
        this.proxyState.a().e();
        return this.proxyState.b().b(this.columnInfo.parentIndex) ? null : Long.valueOf(this.proxyState.b().f(this.columnInfo.parentIndex));
    }

    /**
     * When proxyState.f() is true, the call returns early unless proxyState.c() is true and
     * children is not in proxyState.d(); an unmanaged list is then rebuilt, copying each unmanaged
     * element in with copyToRealm and keeping null and managed ones. After that, linkView.a() is
     * called and each element's b().c() value goes to linkView.b.
     */
    public void realmSet$children(RealmList<ReportCategory> realmList) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }
            if (!this.proxyState.d().contains("children")) {
                if (realmList != null && !realmList.isManaged()) {
                    Realm realm = (Realm) this.proxyState.a();
                    RealmList realmList2 = new RealmList();
                    Iterator it = realmList.iterator();
                    while (it.hasNext()) {
                        ReportCategory reportCategory = (ReportCategory) it.next();
                        if (reportCategory == null || RealmObject.isManaged(reportCategory)) {
                            realmList2.add(reportCategory);
                        } else {
                            realmList2.add(realm.copyToRealm(reportCategory));
                        }
                    }
                    realmList = realmList2;
                }
            } else {
                return;
            }
        }
        this.proxyState.a().e();
        LinkView linkView = this.proxyState.b().n(this.columnInfo.childrenIndex);
        linkView.a();
        if (realmList != null) {
            Iterator it2 = realmList.iterator();
            while (it2.hasNext()) {
                RealmModel realmModel = (RealmModel) it2.next();
                // Every element must be managed, valid and belong to this very Realm instance,
                // compared by reference; an element that fails throws only after the elements
                // before it have already gone to linkView.b.
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                } else if (((RealmObjectProxy) realmModel).d().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                } else {
                    linkView.b(((RealmObjectProxy) realmModel).d().b().c());
                }
            }
        }
    }

    /**
     * Never writes the id: when f() is false it throws RealmException after the e() call, and when
     * f() is true it returns without doing anything.
     */
    public void realmSet$id(Long obj) {
        if (!this.proxyState.f()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * When f() is false the value goes to the row directly, with null taking the c(index) branch;
     * when f() is true it is written through the row's table only if proxyState.c() is true.
     * Otherwise the call does nothing.
     */
    public void realmSet$name(String str) {
        if (!this.proxyState.f()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.nameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.nameIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.nameIndex, row.c(), str, true);
            }
        }
    }

    /**
     * Follows the same two paths as realmSet$name; a null Long takes the c(index) or null-table
     * branch instead of storing 0.
     */
    public void realmSet$order(Long obj) {
        if (!this.proxyState.f()) {
            this.proxyState.a().e();
            if (obj == null) {
                this.proxyState.b().c(this.columnInfo.orderIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.orderIndex, obj.longValue());
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (obj == null) {
                row.b().a(this.columnInfo.orderIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.orderIndex, row.c(), obj.longValue(), true);
            }
        }
    }

    /**
     * Follows the same two paths as realmSet$name, with parentIndex as the target column and null
     * handled apart from numeric values.
     */
    public void realmSet$parent(Long obj) {
        if (!this.proxyState.f()) {
            this.proxyState.a().e();
            if (obj == null) {
                this.proxyState.b().c(this.columnInfo.parentIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.parentIndex, obj.longValue());
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (obj == null) {
                row.b().a(this.columnInfo.parentIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.parentIndex, row.c(), obj.longValue(), true);
            }
        }
    }

    /**
     * Returns Invalid object before any getter runs when RealmObject.isValid fails; otherwise
     * gives each scalar field or null and only the size of children, as in ReportCategory =
     * proxy[{id:3},{name:Sales},{parent:null},{order:1},{children:RealmList<ReportCategory>[2]}].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReportCategory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order() != null ? realmGet$order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<ReportCategory>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
