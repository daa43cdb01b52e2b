/*
 * Backs the MessageSetting model with a stored table row: each getter and setter reads or writes a
 * column of that row through a ProxyState, using the indices held in a MessageSettingColumnInfo
 * instead of Java fields. a() must run on an instance before any accessor, equals or hashCode,
 * because it fills columnInfo and proxyState from the context that BaseRealm.g yields. Static
 * helpers describe and check the table layout (createSchemaInfo, validateTable) and bring plain
 * objects into a Realm. copyOrUpdate finds the row with the same primary key id and sends the
 * object to update when found or to copy otherwise, while insertOrUpdate and insertOrUpdateAll
 * write columns through native table calls and record row indices in their cache. Two proxies are
 * equal when they share the realm's g() string, the table name and the row index.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.MessageSetting;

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
 * Extends the model so an instance can stand in wherever a MessageSetting is expected, and
 * implements the accessor interface that the static helpers cast to.
 */
public class MessageSettingRealmProxy extends MessageSetting
    implements RealmObjectProxy, MessageSettingRealmInterface {

    /**
     * Holds the table column index of each of the five fields, so accessors address columns by
     * index rather than by name.
     */
    static final class MessageSettingColumnInfo extends ColumnInfo {
        long idColumn;
        long typeColumn;
        long nameColumn;
        long descriptionColumn;
        long optionColumn;

        MessageSettingColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 5 passed to super matches the five columns looked up below and the five names in
            // FIELD_NAMES.
            super(5);
            // Each index is assigned from the superclass's a(...) call, given the column name and
            // the field type expected for it.
            this.idColumn = a(table, "id", RealmFieldType.INTEGER);
            this.typeColumn = a(table, "type", RealmFieldType.INTEGER);
            this.nameColumn = a(table, "name", RealmFieldType.STRING);
            this.descriptionColumn = a(table, "description", RealmFieldType.STRING);
            this.optionColumn = a(table, "option", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor: super receives the source and the mutable flag, and then a(src, this)
         * copies the five indices across.
         */
        MessageSettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new MessageSettingColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageSettingColumnInfo src = (MessageSettingColumnInfo) rawSrc;
            final MessageSettingColumnInfo dst = (MessageSettingColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.typeColumn = src.typeColumn;
            dst.nameColumn = src.nameColumn;
            dst.descriptionColumn = src.descriptionColumn;
            dst.optionColumn = src.optionColumn;
        }
    }

    /**
     * columnInfo and proxyState stay null until a() runs, and every accessor, hashCode and equals
     * dereference proxyState, so a() has to run first.
     */
    private MessageSettingColumnInfo columnInfo;
    private ProxyState<MessageSetting> proxyState;
    /**
     * Model field names in column order, wrapped as unmodifiable so callers cannot change the
     * shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("option");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MessageSettingRealmProxy() {
        proxyState.g();
    }

    @SuppressWarnings("cast")
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The context's c() result is cast to this model's column info; a context holding another
        // class's info fails here with ClassCastException.
        this.columnInfo = (MessageSettingColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        // Copies the context's a(), b(), d() and e() values into the new proxy state, one after
        // another.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each getter first calls a().e() on the proxy state and then reads the column by its
        // index from row b(); here the stored long is narrowed to int.
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(int value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.typeColumn);
    }

    @Override
    public void realmSet$type(int value) {
        // There are two write paths. When f() is true, the value is written only if c() also
        // holds, through row.b() at index row.c() with a trailing true. Otherwise a().e() runs
        // first, as in the getters, and the value is set directly on row b().
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.typeColumn, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.typeColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        // Returns null when the stored string is null; validateTable requires this column to
        // accept nulls.
        return (java.lang.String) proxyState.b().k(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // Both write paths send a null value through a separate call that takes no value
                // argument, rather than passing null as the string.
                if (value == null) {
                    row.b().a(columnInfo.nameColumn, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameColumn, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameColumn);
            } else {
                proxyState.b().a(columnInfo.nameColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionColumn);
    }

    @Override
    public void realmSet$description(String value) {
        // Uses the same two write paths and the same null handling as realmSet$name, applied to
        // the description column.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionColumn, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionColumn, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionColumn);
            } else {
                proxyState.b().a(columnInfo.descriptionColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$option() {
        proxyState.a().e();
        // option is checked by validateTable as a boolean column that does not accept nulls, so
        // neither this getter nor the setter has a null case.
        return (boolean) proxyState.b().g(columnInfo.optionColumn);
    }

    @Override
    public void realmSet$option(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.optionColumn, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.optionColumn, value);
        }
    }

    /**
     * Each field gets three booleans: all three are true for id, only the last is true for type
     * and option, and none are true for name and description, the same split that validateTable
     * enforces for nullability.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MessageSetting");
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("option", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Built once during class initialisation, so getSchemaInfo returns this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * The table name is the model name with a class_ prefix; validateTable looks up this same
     * literal.
     */
    public static String getTableName() {
        return "class_MessageSetting";
    }

    // Checks that the stored table still matches the fields of this model.
    public static MessageSettingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table throws at once, before the column count is read.
        if (!sharedRealm.a("class_MessageSetting")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'MessageSetting' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_MessageSetting");
        final long columnCount = table.c();
        // Fewer than five columns always throws. More than five throws unless allowExtraColumns is
        // true, in which case the count is only logged: six columns with allowExtraColumns true
        // logs 6 and the field checks go on.
        if (columnCount != 5L) {
            if (columnCount < 5L) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
        }
        // Maps each stored column name to its type, so each field check finds its column by name
        // whatever its position; extra columns end up in the map but are never checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        final MessageSettingColumnInfo columnInfo = new MessageSettingColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must be the column found for id; otherwise the
        // message names the column that holds the key now.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idColumn) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }

        // Each field is checked in the same order: the column exists, it has the expected type,
        // and it has the expected nullability. The first failure throws
        // RealmMigrationNeededException.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.a(columnInfo.idColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only id must also carry a search index, tested by j() on the column index that table.a
        // returns for the name.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.a(columnInfo.typeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For the two String fields the nullability test is reversed: a false result from table.a
        // throws, while for id, type and option a true result throws.
        if (!table.a(columnInfo.nameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("option")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'option' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("option") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'option' in existing Realm file.");
        }
        if (table.a(columnInfo.optionColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'option' does support null values in the existing Realm file. Use corresponding boxed type for field 'option' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check has passed; the returned indices are the ones the
        // accessors use.
        return columnInfo;
    }

    /**
     * Returns a managed MessageSetting for object. update decides whether an existing row with the
     * same id is overwritten, and cache maps sources to the results already produced with it.
     */
    public static MessageSetting copyOrUpdate(Realm realm, MessageSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm has a c value different from this realm's is rejected before
        // anything is read.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm has the same g() string as this realm is returned as it is, without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageSetting) cachedRealmObject;
        } else {
            MessageSetting realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(MessageSetting.class);
                long pkColumnIndex = table.d();
                // Looks up the row whose primary key equals object's id. A result of -1 means no
                // such row, and canUpdate is then cleared so the object is copied in as new.
                long rowIndex = table.b(pkColumnIndex, ((MessageSettingRealmInterface) object).realmGet$id());
                if (rowIndex != -1L) {
                    try {
                        // The context is loaded with the realm, the row and the column info before
                        // the proxy is built, and f() in the finally block always follows, even if
                        // construction throws.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(MessageSetting.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.MessageSettingRealmProxy();
                        // Cached before update copies the fields, so the same source seen again
                        // with this cache resolves to this object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }
            // With update true and id 4 stored, row 4's proxy is overwritten. With update true and
            // id 4 absent, or with update false, copy creates a new object.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static MessageSetting copy(Realm realm, MessageSetting newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already in cache returns its earlier result, so one source is never created
        // twice through the same cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageSetting) cachedRealmObject;
        } else {
            // The object is created with the source's id as its primary key value, so id is never
            // written through realmSet$id, which only rejects changes.
            MessageSetting realmObject = realm.createObjectInternal(MessageSetting.class, ((MessageSettingRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            MessageSettingRealmInterface realmObjectSource = (MessageSettingRealmInterface) newObject;
            MessageSettingRealmInterface realmObjectCopy = (MessageSettingRealmInterface) realmObject;
            // Only the four non-key fields are copied, and each setter handles its own null case.
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$option(realmObjectSource.realmGet$option());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table and returns its row index without building a proxy;
     * the row index is also stored in cache under object.
     */
    public static long insertOrUpdate(Realm realm, MessageSetting object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm with the same g() string is not rewritten; its
        // current row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.f.c(MessageSetting.class);
        long pkColumnIndex = table.d();
        long rowIndex = -1L;
        Object primaryKeyValue = ((MessageSettingRealmInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MessageSettingRealmInterface)object).realmGet$id());
        }
        // When no row has this id yet, the row index comes from OsObject.b called with the table
        // and the id, so the writes below always have a target row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, ((MessageSettingRealmInterface) object).realmGet$id());
        }
        // An object with id 7 already stored at row 3 gives rowIndex 3: its columns are
        // overwritten, and 3 is cached and returned.
        cache.put(object, rowIndex);
        // Every write passes false as its last argument, and null strings are written with
        // nativeSetNull instead of nativeSetString.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, ((MessageSettingRealmInterface)object).realmGet$type(), false);
        String realmGet$name = ((MessageSettingRealmInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$description = ((MessageSettingRealmInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.optionColumn, rowIndex, ((MessageSettingRealmInterface)object).realmGet$option(), false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, its native pointer, the column info and the key column are read once and
        // reused for every object in the loop.
        Table table = realm.getTable(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.f.c(MessageSetting.class);
        long pkColumnIndex = table.d();
        MessageSetting object = null;
        while (objects.hasNext()) {
            object = (MessageSetting) objects.next();
            // Objects already in cache are skipped entirely, so a source repeated in the iterator
            // is written only once, at its first occurrence.
            if(!cache.containsKey(object)) {
                // For a managed object of the same realm only its current row index is recorded,
                // and no columns are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((MessageSettingRealmInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MessageSettingRealmInterface)object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, ((MessageSettingRealmInterface) object).realmGet$id());
                }
                // From here on, each object is written column by column, the same way
                // insertOrUpdate does it.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, ((MessageSettingRealmInterface)object).realmGet$type(), false);
                String realmGet$name = ((MessageSettingRealmInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$description = ((MessageSettingRealmInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.optionColumn, rowIndex, ((MessageSettingRealmInterface)object).realmGet$option(), false);
            }
        }
    }

    /**
     * Overwrites the four non-key fields of an existing managed object with the source's values
     * and returns that same object; id stays as it is, since the row was found by it.
     */
    static MessageSetting update(Realm realm, MessageSetting realmObject, MessageSetting newObject, Map<RealmModel, RealmObjectProxy> cache) {
        MessageSettingRealmInterface realmObjectTarget = (MessageSettingRealmInterface) realmObject;
        MessageSettingRealmInterface realmObjectSource = (MessageSettingRealmInterface) newObject;
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$option(realmObjectSource.realmGet$option());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints as Invalid object, and no columns are
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, id 1, type 2, a null name, description x and option true give
        // MessageSetting = proxy[{id:1},{type:2},{name:null},{description:x},{option:true}].
        StringBuilder stringBuilder = new StringBuilder("MessageSetting = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option:");
        stringBuilder.append(realmGet$option());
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
        // The long row index is folded into an int by XORing its high and low 32 bits; row 5, for
        // example, adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MessageSettingRealmProxy can be equal, and field values are never compared,
        // only where the object is stored.
        if (o == null || getClass() != o.getClass()) return false;

        MessageSettingRealmProxy aMessageSetting = (MessageSettingRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aMessageSetting.proxyState.a().g();
        // The comparison is null-safe: two null strings count as equal, while a single null counts
        // as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aMessageSetting.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm string and table with a different row index still means different
        // objects.
        if (proxyState.b().c() != aMessageSetting.proxyState.b().c()) return false;

        return true;
    }

}
