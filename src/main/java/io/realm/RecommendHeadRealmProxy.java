/*
 * Maps the RecommendHead model onto a Realm table named "class_RecommendHead" with eleven columns.
 * It does this through a proxy subclass whose getters and setters read and write a table row
 * instead of Java fields. The static methods form the write path. insert and insertAll write
 * unmanaged objects straight into native table cells, keyed by the string id. copyOrUpdate either
 * updates the row with the same id through a fresh proxy or hands off to copy, which creates a new
 * row. The nested column-info class holds each column index. validateTable checks an existing file
 * against the schema built in createSchemaInfo, and the column, field and schema lists must stay
 * in the same name and type order.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RecommendHead;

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
 * Every accessor goes through proxyState and the column indexes in columnInfo, so both must be set
 * by a() before any getter or setter is used.
 */
public class RecommendHeadRealmProxy extends RecommendHead implements RecommendHeadRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one long per column, each resolved by name and expected field type. Accessors and the
     * native insert paths read these values instead of fixed positions, so the columns can sit
     * anywhere in the file's table.
     */
    static final class RecommendHeadColumnInfo extends ColumnInfo {
        long idIndex;
        long typeIndex;
        long imgIndex;
        long timeIndex;
        long votesIndex;
        long starsIndex;
        long commentsIndex;
        long removedIndex;
        long versionIndex;
        long hrefIndex;
        long orderIdIndex;

        /**
         * Passes 11 to the superclass, the same count that validateTable demands and the number of
         * index fields here; adding a column means raising all three together.
         */
        RecommendHeadColumnInfo(SharedRealm realm, Table table) {
            super(11);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.typeIndex = a(table, "type", RealmFieldType.INTEGER);
            this.imgIndex = a(table, "img", RealmFieldType.STRING);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.votesIndex = a(table, "votes", RealmFieldType.INTEGER);
            this.starsIndex = a(table, "stars", RealmFieldType.INTEGER);
            this.commentsIndex = a(table, "comments", RealmFieldType.INTEGER);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
            this.hrefIndex = a(table, "href", RealmFieldType.STRING);
            this.orderIdIndex = a(table, "orderId", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: the superclass takes the mutable flag, then a(src, this) copies all
         * eleven indexes from src.
         */
        RecommendHeadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a copy of this info through the copy constructor, so the copy carries the same
         * eleven index values and the given mutable flag.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new RecommendHeadColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RecommendHeadColumnInfo, so passing info built for any other
         * class throws ClassCastException; a new index field must be added here or its copies will
         * hold 0.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final RecommendHeadColumnInfo srcInfo = (RecommendHeadColumnInfo) src;
            final RecommendHeadColumnInfo dstInfo = (RecommendHeadColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.imgIndex = srcInfo.imgIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.votesIndex = srcInfo.votesIndex;
            dstInfo.starsIndex = srcInfo.starsIndex;
            dstInfo.commentsIndex = srcInfo.commentsIndex;
            dstInfo.removedIndex = srcInfo.removedIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.hrefIndex = srcInfo.hrefIndex;
            dstInfo.orderIdIndex = srcInfo.orderIdIndex;
        }
    }

    /**
     * Built once, when the class loads, from createSchemaInfo and shared by every caller of
     * getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Set only in a(), from the object context's column info; every accessor reads its column
     * index from here.
     */
    private RecommendHeadColumnInfo columnInfo;
    /**
     * Null until a() runs; a() uses that null to tell whether it has already run.
     */
    private ProxyState<RecommendHead> proxyState;
    /**
     * The eleven field names, in the same order as the column-info fields and the schema builder
     * calls, wrapped so callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("img");
        fieldNames.add("time");
        fieldNames.add("votes");
        fieldNames.add("stars");
        fieldNames.add("comments");
        fieldNames.add("removed");
        fieldNames.add("version");
        fieldNames.add("href");
        fieldNames.add("orderId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RecommendHeadRealmProxy() {
        proxyState.g();
    }

    /**
     * Writes object into the table directly with native setters, without building a proxy, and
     * returns the row index it used. The id is searched first, so a second insert with the same id
     * overwrites that row's other columns instead of adding a row.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, RecommendHead object, Map<RealmModel,Long> cache) {
        // An object already bound to a Realm whose g() equals this realm's g() is not written
        // again; the row value reached through its proxy state is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        long rowIndex = -1;
        Table table = realm.getTable(RecommendHead.class);
        long tableNativePtr = table.getNativePtr();
        RecommendHeadColumnInfo columnInfo = (RecommendHeadColumnInfo) realm.f.c(RecommendHead.class);
        long pkColumnIndex = table.d();
        String value = ((RecommendHeadRealmProxyInterface)object).realmGet$id();
        // A null id is searched with nativeFindFirstNull and a non-null one with
        // nativeFindFirstString, both in column pkColumnIndex.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // -1 means no row holds this id, so OsObject.b(table, value) provides the row index used
        // for every write below.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, value);
        }
        // The row index goes into the cache before any column is written, so callers reading the
        // cache see this object even if a later setter fails.
        cache.put(object, rowIndex);
        // Primitive columns are written straight from the getters; the int type value widens to
        // long without loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$type(), false);

        // The nullable string columns img and href branch: null goes to nativeSetNull, anything
        // else to nativeSetString.
        String realmGet$img = ((RecommendHeadRealmProxyInterface)object).realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$votes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$stars(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$comments(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$version(), false);

        String realmGet$href = ((RecommendHeadRealmProxyInterface)object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((RecommendHeadRealmProxyInterface)object).realmGet$orderId(), false);
        return rowIndex;
    }

    /**
     * Copies the ten non-id fields from newObject onto realmObject through its setters and returns
     * realmObject. The id is never set here, because copyOrUpdate only calls this after finding
     * realmObject's row by newObject's id, so the two already agree.
     */
    @SuppressWarnings("cast")
    static RecommendHead update(Realm realm, RecommendHead realmObject, RecommendHead newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RecommendHeadRealmProxyInterface realmObjectCopy = (RecommendHeadRealmProxyInterface) realmObject;
        RecommendHeadRealmProxyInterface newObjectCopy = (RecommendHeadRealmProxyInterface) newObject;
        realmObjectCopy.realmSet$type(newObjectCopy.realmGet$type());
        realmObjectCopy.realmSet$img(newObjectCopy.realmGet$img());
        realmObjectCopy.realmSet$time(newObjectCopy.realmGet$time());
        realmObjectCopy.realmSet$votes(newObjectCopy.realmGet$votes());
        realmObjectCopy.realmSet$stars(newObjectCopy.realmGet$stars());
        realmObjectCopy.realmSet$comments(newObjectCopy.realmGet$comments());
        realmObjectCopy.realmSet$removed(newObjectCopy.realmGet$removed());
        realmObjectCopy.realmSet$version(newObjectCopy.realmGet$version());
        realmObjectCopy.realmSet$href(newObjectCopy.realmGet$href());
        realmObjectCopy.realmSet$orderId(newObjectCopy.realmGet$orderId());
        return realmObject;
    }

    /**
     * Returns a RecommendHead proxy for object, in this order. An object tied to a Realm with a
     * different c value throws. One already in a Realm with matching g() is returned unchanged.
     * One found in the cache returns the cached proxy. With update true and a row holding the same
     * id, that row gets a new proxy and its fields are overwritten. Every other case goes to copy.
     */
    public static RecommendHead copyOrUpdate(Realm realm, RecommendHead object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = objectProxy.d().a();
            // The check only runs when otherRealm is non-null; an object whose proxy state holds
            // no Realm passes on to the later steps.
            if (otherRealm != null && otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache maps source objects to proxies already made during one copy operation, so the
        // same source object maps to one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecommendHead) cachedRealmObject;
        } else {
            RecommendHead realmObject = null;
            boolean canUpdate = update;
            // With update false no search is made, and the method always ends in copy, which
            // creates a row from object's id.
            if (canUpdate) {
                Table table = realm.getTable(RecommendHead.class);
                long pkColumnIndex = table.d();
                long rowIndex = Table.NO_MATCH;
                String value = ((RecommendHeadRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // objectContext is filled with this realm, the found row and the column info
                // before the proxy is built, because a() reads all of these from
                // BaseRealm.g.get(). The finally block runs f() whether or not construction
                // throws.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(RecommendHead.class), false, Collections.<String> emptyList());
                        realmObject = new RecommendHeadRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row holds this id, so the update request falls back to copy, which
                    // creates a new row from the id.
                    canUpdate = false;
                }
            }
            // canUpdate is only still true when a matching row was found, and realmObject is then
            // the new proxy for it.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row through createObjectInternal with newObject's id, then sets the other ten
     * fields through the new proxy's setters. Unlike insert, no search for an existing id is made
     * here.
     */
    public static RecommendHead copy(Realm realm, RecommendHead newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecommendHead) cachedRealmObject;
        } else {
            // The id is passed at creation, not through a setter, since realmSet$id throws
            // whenever proxyState.f() is false.
            RecommendHead realmObject = realm.createObjectInternal(RecommendHead.class, ((RecommendHeadRealmProxyInterface)newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new proxy is cached before its fields are filled, so a second request for the
            // same source object returns this proxy rather than a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$type(((RecommendHeadRealmProxyInterface) newObject).realmGet$type());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$img(((RecommendHeadRealmProxyInterface) newObject).realmGet$img());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$time(((RecommendHeadRealmProxyInterface) newObject).realmGet$time());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$votes(((RecommendHeadRealmProxyInterface) newObject).realmGet$votes());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$stars(((RecommendHeadRealmProxyInterface) newObject).realmGet$stars());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$comments(((RecommendHeadRealmProxyInterface) newObject).realmGet$comments());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$removed(((RecommendHeadRealmProxyInterface) newObject).realmGet$removed());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$version(((RecommendHeadRealmProxyInterface) newObject).realmGet$version());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$href(((RecommendHeadRealmProxyInterface) newObject).realmGet$href());
            ((RecommendHeadRealmProxyInterface) realmObject).realmSet$orderId(((RecommendHeadRealmProxyInterface) newObject).realmGet$orderId());
            return realmObject;
        }
    }

    /**
     * Returns the shared object built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * The same literal is checked and opened by validateTable, so the two must be changed
     * together.
     */
    public static String getTableName() {
        return "class_RecommendHead";
    }

    /**
     * Declares the eleven fields in the same order as FIELD_NAMES and the column info. The builder
     * is named "RecommendHead" with no "class_" prefix, unlike getTableName.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecommendHead");
        // Only id gets true for the second and third flags; its last flag is false, the same as
        // img and href.
        builder.a("id", RealmFieldType.STRING, true, true, false);
        // Numeric and boolean fields pass true as the last flag, and the string fields pass false.
        // validateTable's null-support checks are inverted between exactly these two groups.
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("img", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("votes", RealmFieldType.INTEGER, false, false, true);
        builder.a("stars", RealmFieldType.INTEGER, false, false, true);
        builder.a("comments", RealmFieldType.INTEGER, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("orderId", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Checks an existing file's table against this schema and returns freshly built column info
     * when every check passes. Each mismatch throws RealmMigrationNeededException with a message
     * naming the field, so the first failing check stops validation.
     */
    @SuppressWarnings("cast")
    public static RecommendHeadColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table fails before any column is looked at.
        if (!sharedRealm.a("class_RecommendHead")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'RecommendHead' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RecommendHead");
        final long columnCount = table.c();
        // Example: 10 columns always throws. 12 columns only logs when allowExtraColumns is true
        // and throws when it is false. With extra columns allowed, the per-field checks below
        // still need all eleven names.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Builds a map from the string and field type reported for each index from 0 to
        // columnCount - 1, so later checks look fields up by name whatever their order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The column info is built before the per-field checks, so its indexes exist for the
        // null-support calls below. Those checks use columnInfo indexes, not positions in
        // columnTypes.
        final RecommendHeadColumnInfo columnInfo = new RecommendHeadColumnInfo(sharedRealm, table);

        // Checks on 'id', whose failure messages cite the primary key, run before the general
        // presence and type checks for 'id'.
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
        // For the string fields id, img and href a false result from table.a throws. For every
        // numeric and boolean field below, a true result throws instead, matching the two groups
        // of last flags in createSchemaInfo.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The column index is looked up again by name here, not taken from columnInfo.idIndex.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // The int field type is stored as INTEGER like the long fields, so only the Java type in
        // the message differs.
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        // img and href share the inverted check used for id; a table where table.a gives false for
        // them throws.
        if (!table.a(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'img' is required. Either set @Required to field 'img' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'orderId' in existing Realm file.");
        }
        if (table.a(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field is present with the expected type and null-support result.
        return columnInfo;
    }

    /**
     * Batch form of insert: writes each object from the iterator with native setters in the same
     * steps. Objects already in the cache are skipped, so an instance that appears twice is
     * written once. Objects already in this realm are recorded but not rewritten.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecommendHead.class);
        long tableNativePtr = table.getNativePtr();
        RecommendHeadColumnInfo columnInfo = (RecommendHeadColumnInfo) realm.f.c(RecommendHead.class);
        long pkColumnIndex = table.d();
        // rowIndex is reused across iterations; each pass sets it fresh from the search before any
        // write.
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RecommendHead object = (RecommendHead) objects.next();

            // This only skips source objects already in the cache, including ones put there
            // earlier in the same loop; a different object with the same id is found by the search
            // below and overwrites that row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Records the existing row value for an object already bound to this realm, so it
            // stays in the cache like the rows written below.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy)object).d().b().c());
                continue;
            }
            String primaryKeyValue = ((RecommendHeadRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // As in insert, -1 means the id was not found, and OsObject.b supplies the row index.
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            // Cached before the column writes, mirroring insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$type(), false);

            String realmGet$img = ((RecommendHeadRealmProxyInterface) object).realmGet$img();
            if (realmGet$img != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$votes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$stars(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$comments(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$removed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$version(), false);

            String realmGet$href = ((RecommendHeadRealmProxyInterface) object).realmGet$href();
            if (realmGet$href != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((RecommendHeadRealmProxyInterface) object).realmGet$orderId(), false);
        }
    }

    /**
     * Returns at once when proxyState is already set, so only the first call takes values from the
     * context. It casts objectContext.c() to RecommendHeadColumnInfo, then passes four context
     * values into a new ProxyState bound to this object.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // Throws ClassCastException if the context holds column info for a different class.
        this.columnInfo = (RecommendHeadColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<RecommendHead>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    /**
     * Returns the state set by a(); insert, insertAll and copyOrUpdate reach other proxies' state
     * through this method.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Two proxies are equal when three values match: the string from proxyState.a().g(), the
     * string from the row's b().j(), and the row's c(). Null strings equal only null, and other
     * subclasses never compare equal because getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecommendHeadRealmProxy aRecommendHead = (RecommendHeadRealmProxy)o;

        // Compares the same three values hashCode combines, so equal proxies always hash alike.
        String path = proxyState.a().g();
        String otherPath = aRecommendHead.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aRecommendHead.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The long values are compared with !=, so no null case arises for this part.
        if (proxyState.b().c() != aRecommendHead.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Folds the two strings and the long with the usual 17 and 31 multipliers; a null string adds
     * 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long's high half into its low half before narrowing. Example: 5 gives 5 ^ 0 =
        // 5, and 4294967296 gives (4294967296 ^ 1) cast to int = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Getters call proxyState.a().e() before reading the row, and every direct-write setter path
     * does the same; keep that call first when adding fields.
     */
    @Override
    public long realmGet$comments() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.commentsIndex);
    }

    /**
     * If proxyState.f() is true, the write only happens when proxyState.c() is also true, through
     * the row's table with the row's c() and a final true; otherwise the value is dropped without
     * error. If f() is false, a().e() runs and the row is written directly. The other numeric and
     * boolean setters follow the same split.
     */
    @Override
    public void realmSet$comments(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.commentsIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.commentsIndex, value);
        }
    }

    /**
     * Reads the href column; null is possible since the schema declares href with a false last
     * flag.
     */
    @Override
    public String realmGet$href() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.hrefIndex);
    }

    /**
     * Same two-branch write as realmSet$comments, with a null split in each branch: null takes a
     * separate call without a value, both on the table path and on the direct row path.
     */
    @Override
    public void realmSet$href(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.hrefIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.hrefIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.hrefIndex);
            } else {
                proxyState.b().a(columnInfo.hrefIndex, value);
            }
        }
    }

    /**
     * Reads the column indexed by idIndex, the value insert, copy and copyOrUpdate search by.
     */
    @Override
    public String realmGet$id() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * No branch writes the id; when proxyState.f() is true the call returns with the row
     * unchanged.
     */
    @Override
    public void realmSet$id(String value) {
        // Primary Key can only be set before object is managed.
        if (!proxyState.f()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable string read, the same as href.
     */
    @Override
    public String realmGet$img() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.imgIndex);
    }

    /**
     * Mirrors realmSet$href: a null value takes the call without a value, and any other value is
     * written as a string.
     */
    @Override
    public void realmSet$img(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.imgIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.imgIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.imgIndex);
            } else {
                proxyState.b().a(columnInfo.imgIndex, value);
            }
        }
    }

    /**
     * Read as a long, with no narrowing, unlike type.
     */
    @Override
    public long realmGet$orderId() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.orderIdIndex);
    }

    /**
     * Same split as realmSet$comments, for the orderId column.
     */
    @Override
    public void realmSet$orderId(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.orderIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.orderIdIndex, value);
        }
    }

    /**
     * Boolean columns are read with a separate row call from the long columns.
     */
    @Override
    public boolean realmGet$removed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.removedIndex);
    }

    /**
     * Same split as realmSet$comments, with a boolean value.
     */
    @Override
    public void realmSet$removed(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.removedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.removedIndex, value);
        }
    }

    /**
     * Long read of the stars column.
     */
    @Override
    public long realmGet$stars() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.starsIndex);
    }

    /**
     * Same split as realmSet$comments, for stars.
     */
    @Override
    public void realmSet$stars(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.starsIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.starsIndex, value);
        }
    }

    /**
     * Long read of the time column.
     */
    @Override
    public long realmGet$time() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.timeIndex);
    }

    /**
     * Same split as realmSet$comments, for time.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.timeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.timeIndex, value);
        }
    }

    /**
     * The column holds a long, and the int is produced by a narrowing cast.
     */
    @Override
    public int realmGet$type() {
        proxyState.a().e();
        // Values written through this class start as int, so they fit. A stored value beyond the
        // int range keeps only its low 32 bits: 4294967301 reads back as 5.
        return (int) proxyState.b().f(columnInfo.typeIndex);
    }

    /**
     * The int widens to long for the row call in both branches.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    /**
     * Long read of the version column.
     */
    @Override
    public long realmGet$version() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.versionIndex);
    }

    /**
     * Same split as realmSet$comments, for version.
     */
    @Override
    public void realmSet$version(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
        }
    }

    /**
     * Long read of the votes column.
     */
    @Override
    public long realmGet$votes() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.votesIndex);
    }

    /**
     * Same split as realmSet$comments, for votes.
     */
    @Override
    public void realmSet$votes(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.votesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.votesIndex, value);
        }
    }

    /**
     * Example output: RecommendHead = proxy[{id:x},{type:1},{img:null},...,{orderId:3}], with the
     * fields in schema order and null strings shown as "null".
     */
    @Override
    public String toString() {
        // RealmObject.isValid gates every getter call below, so an invalid object gives the fixed
        // text and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecommendHead = proxy[");
        {
            stringBuilder.append("{id:");
            // Nullable strings call their getter twice, once for the null test and once for the
            // value.
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{type:");
            stringBuilder.append(realmGet$type());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{img:");
            stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{time:");
            stringBuilder.append(realmGet$time());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{votes:");
            stringBuilder.append(realmGet$votes());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{stars:");
            stringBuilder.append(realmGet$stars());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{comments:");
            stringBuilder.append(realmGet$comments());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{removed:");
            stringBuilder.append(realmGet$removed());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{version:");
            stringBuilder.append(realmGet$version());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{href:");
            stringBuilder.append(realmGet$href() != null ? realmGet$href() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{orderId:");
            stringBuilder.append(realmGet$orderId());
            stringBuilder.append("}");
        }
        // Closes the bracket opened by the prefix; the fields are separated by commas with no
        // trailing one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
