/*
 * Binds the Message entity to a thirteen-column table named class_Message. Getters and setters
 * read and write the current row through column indices held in MessageColumnInfo, which is
 * resolved per table and copied between instances. Before proxies are used, validateTable checks
 * an existing table against the expected names, types, nullability and string primary key id, then
 * returns those indices; createExpectedObjectSchemaInfo describes the same thirteen fields.
 * Unmanaged objects enter the table either through copyOrUpdate, which picks update or copy by
 * looking up the id, or through insertOrUpdate and insertOrUpdateList, which write columns
 * directly through the native table pointer. The cache maps passed in are shared across one pass
 * so that each source object is handled once.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.Message;

import io.realm.exceptions.RealmException;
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

/**
 * Each instance wraps one row. columnInfo gives the column of each field and proxyState gives the
 * row, so a() must have set both before any getter or setter runs; otherwise the first proxyState
 * call throws NullPointerException.
 */
public class MessageRealmProxy extends Message implements RealmObjectProxy, aj {

    /**
     * Column positions of the thirteen Message fields. The 13 passed to super matches the field
     * count. A new field needs a lookup in the first constructor and a line in the copy method
     * a(ColumnInfo, ColumnInfo), or copies will carry a zero index for it.
     */
    static final class MessageColumnInfo extends ColumnInfo {
        /**
         * Each value is a column index obtained from one particular table and is passed as the
         * column argument to the Row and Table calls below.
         */
        long idIndex;
        long typeIndex;
        long subjectIndex;
        long messageIndex;
        long timeIndex;
        long targetTypeIndex;
        long targetIdIndex;
        long hrefIndex;
        long eventTypeIndex;
        long appealIndex;
        long appealIdIndex;
        long removedIndex;
        long versionIndex;

        /**
         * Resolves every index from its column name together with the RealmFieldType its getter
         * expects. That is STRING for the six text fields, INTEGER for the five int and long
         * fields, and BOOLEAN for appeal and removed.
         */
        MessageColumnInfo(SharedRealm realm, Table table) {
            super(13);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.typeIndex = a(table, "type", RealmFieldType.INTEGER);
            this.subjectIndex = a(table, "subject", RealmFieldType.STRING);
            this.messageIndex = a(table, "message", RealmFieldType.STRING);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.targetTypeIndex = a(table, "targetType", RealmFieldType.INTEGER);
            this.targetIdIndex = a(table, "targetId", RealmFieldType.STRING);
            this.hrefIndex = a(table, "href", RealmFieldType.STRING);
            this.eventTypeIndex = a(table, "eventType", RealmFieldType.INTEGER);
            this.appealIndex = a(table, "appeal", RealmFieldType.BOOLEAN);
            this.appealIdIndex = a(table, "appealId", RealmFieldType.STRING);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by a(boolean). The mutability flag goes to super, then a(src,
         * this) copies all thirteen indices, so the new instance starts with the same positions as
         * src.
         */
        MessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a copy of this column info with the requested mutability by delegating to the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new MessageColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments are cast to MessageColumnInfo,
         * so passing column info of another model throws ClassCastException. A field left out here
         * stays 0 in every copy, because the copy constructor sets indices only through this
         * method.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageColumnInfo src = (MessageColumnInfo) rawSrc;
            final MessageColumnInfo dst = (MessageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.messageIndex = src.messageIndex;
            dst.timeIndex = src.timeIndex;
            dst.targetTypeIndex = src.targetTypeIndex;
            dst.targetIdIndex = src.targetIdIndex;
            dst.hrefIndex = src.hrefIndex;
            dst.eventTypeIndex = src.eventTypeIndex;
            dst.appealIndex = src.appealIndex;
            dst.appealIdIndex = src.appealIdIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller receives the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in a(). Every getter and setter passes one of its indices to the row.
     */
    private MessageColumnInfo columnInfo;

    /**
     * Null until a() runs. a() tests this field, so its setup happens at most once per instance.
     */
    private ProxyState<Message> proxyState;

    /**
     * Field names in the same order as the column lookups and the schema entries. The list is
     * wrapped unmodifiable, so the shared static list can't be altered through it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("subject");
        fieldNames.add("message");
        fieldNames.add("time");
        fieldNames.add("targetType");
        fieldNames.add("targetId");
        fieldNames.add("href");
        fieldNames.add("eventType");
        fieldNames.add("appeal");
        fieldNames.add("appealId");
        fieldNames.add("removed");
        fieldNames.add("version");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MessageRealmProxy() {
        this.proxyState.g();
    }

    /**
     * Returns at once if proxyState is already set, so a repeated call keeps the first row.
     * Otherwise columnInfo is cast from context.c(), which throws ClassCastException if the
     * context holds column info of another model. A new ProxyState then receives four values from
     * the context in the order a, b, d, e. copyOrUpdate fills the context with
     * objectContext.a(...) immediately before it constructs a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = BaseRealm.g.get();
        this.columnInfo = (MessageColumnInfo) context.c();
        this.proxyState = new ProxyState<Message>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Exposes the row state. copyOrUpdate, insertOrUpdate and insertOrUpdateList call d() on other
     * objects to reach their realm and row index.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Like every getter here, this calls proxyState.a().e() before reading, then reads the string
     * stored at the id column of the current row.
     */
    @Override
    public String realmGet$id() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * Never writes anything. When proxyState.f() is false it calls proxyState.a().e() and then
     * throws RealmException, and when f() is true the call returns with no effect. The id is
     * therefore fixed when the row is created, by createObjectInternal in copy or by OsObject.b in
     * the insert methods, and neither copy nor update calls this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column is read as a long and narrowed with an int cast, which keeps only the low 32
     * bits. A stored 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$type() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.typeIndex);
    }

    /**
     * This setter pattern is shared by every field except id. When proxyState.f() is true, the
     * value goes to writerRow.b().a(...) along with the row index writerRow.c() and a trailing
     * true, but only if proxyState.c() is also true; otherwise the value is dropped without error.
     * When f() is false, the setter calls proxyState.a().e() and writes through the row itself.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.typeIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    /**
     * validateTable requires this column to be nullable, so null can be returned here.
     */
    @Override
    public String realmGet$subject() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.subjectIndex);
    }

    /**
     * String setters add a null branch to both write paths, so null never reaches the string
     * overloads.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                if (value == null) {
                    // In the first path, null goes through the three-argument call, which takes no
                    // value parameter.
                    writerRow.b().a(columnInfo.subjectIndex, writerRow.c(), true);
                } else {
                    writerRow.b().a(columnInfo.subjectIndex, writerRow.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            // In the second path, null goes to Row.c with the column index instead of the string
            // overload.
            if (value == null) {
                proxyState.b().c(columnInfo.subjectIndex);
            } else {
                proxyState.b().a(columnInfo.subjectIndex, value);
            }
        }
    }

    @Override
    public String realmGet$message() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.messageIndex);
    }

    @Override
    public void realmSet$message(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                if (value == null) {
                    writerRow.b().a(columnInfo.messageIndex, writerRow.c(), true);
                } else {
                    writerRow.b().a(columnInfo.messageIndex, writerRow.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.messageIndex);
            } else {
                proxyState.b().a(columnInfo.messageIndex, value);
            }
        }
    }

    /**
     * Read as a full long, unlike the int-typed fields, so no narrowing happens.
     */
    @Override
    public long realmGet$time() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.timeIndex);
    }

    /**
     * Same two write paths as realmSet$type, carrying a 64-bit value.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.timeIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.timeIndex, value);
        }
    }

    @Override
    public int realmGet$targetType() {
        // Narrowed to int exactly as in realmGet$type.
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.targetTypeIndex);
    }

    @Override
    public void realmSet$targetType(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.targetTypeIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.targetTypeIndex, value);
        }
    }

    @Override
    public String realmGet$targetId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.targetIdIndex);
    }

    /**
     * Same null-aware pattern as realmSet$subject, applied to the targetId column.
     */
    @Override
    public void realmSet$targetId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                if (value == null) {
                    writerRow.b().a(columnInfo.targetIdIndex, writerRow.c(), true);
                } else {
                    writerRow.b().a(columnInfo.targetIdIndex, writerRow.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.targetIdIndex);
            } else {
                proxyState.b().a(columnInfo.targetIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$href() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.hrefIndex);
    }

    @Override
    public void realmSet$href(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                if (value == null) {
                    writerRow.b().a(columnInfo.hrefIndex, writerRow.c(), true);
                } else {
                    writerRow.b().a(columnInfo.hrefIndex, writerRow.c(), value, true);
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
     * Another int field read as long and cast, so only the low 32 bits survive.
     */
    @Override
    public int realmGet$eventType() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.eventTypeIndex);
    }

    @Override
    public void realmSet$eventType(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.eventTypeIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.eventTypeIndex, value);
        }
    }

    /**
     * Booleans are read with Row.g rather than f, matching the BOOLEAN type that validateTable
     * checks for this column.
     */
    @Override
    public boolean realmGet$appeal() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.appealIndex);
    }

    /**
     * Boolean value through the same two write paths as the numeric setters.
     */
    @Override
    public void realmSet$appeal(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.appealIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.appealIndex, value);
        }
    }

    @Override
    public String realmGet$appealId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.appealIdIndex);
    }

    /**
     * Null-aware like the other String setters. validateTable requires appealId to be nullable.
     */
    @Override
    public void realmSet$appealId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                if (value == null) {
                    writerRow.b().a(columnInfo.appealIdIndex, writerRow.c(), true);
                } else {
                    writerRow.b().a(columnInfo.appealIdIndex, writerRow.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.appealIdIndex);
            } else {
                proxyState.b().a(columnInfo.appealIdIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$removed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.removedIndex);
    }

    /**
     * Same boolean write paths as realmSet$appeal, targeting the removed column.
     */
    @Override
    public void realmSet$removed(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.removedIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.removedIndex, value);
        }
    }

    /**
     * Read as a full long without narrowing.
     */
    @Override
    public long realmGet$version() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row writerRow = proxyState.b();
                writerRow.b().a(columnInfo.versionIndex, writerRow.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
        }
    }

    /**
     * Lists the thirteen fields in the same order as FIELD_NAMES and the column lookups, each with
     * a name, a type and three flags. id is the only entry with the first two flags true. The
     * third flag is true for each int, long and boolean field and false for each String field, the
     * same split that validateTable enforces through its nullability checks.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("subject", RealmFieldType.STRING, false, false, false);
        builder.a("message", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("targetType", RealmFieldType.INTEGER, false, false, true);
        builder.a("targetId", RealmFieldType.STRING, false, false, false);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("eventType", RealmFieldType.INTEGER, false, false, true);
        builder.a("appeal", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("appealId", RealmFieldType.STRING, false, false, false);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException, built
     * with sharedRealm.h(), at the first mismatch. The checks run in this order: table present,
     * column count, primary key, then presence, type and nullability for each field in declaration
     * order. The returned column info is the one the checks used.
     */
    public static MessageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Message")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Message' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Message");
        final long columnCount = table.c();
        // Fewer than 13 columns always fails. More than 13 fails unless allowExtraColumns is true.
        // Example: 15 columns with allowExtraColumns true logs the count 15 and continues, and the
        // thirteen named fields are still checked below.
        if (columnCount != 13L) {
            if (columnCount < 13L) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
        }
        // Maps every column name, extras included, to its type, so each field check below is a map
        // lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The indices resolved here are the values the primary-key and nullability checks below
        // compare against.
        final MessageColumnInfo columnInfo = new MessageColumnInfo(sharedRealm, table);

        // Two primary-key conditions apply. The table must have a key at all (table.e()), and that
        // key column, table.d(), must be the one resolved for id. The second message names the
        // current key column through table.b(table.d()).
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
        // id must be nullable in the file and must carry a search index. This matches copyOrUpdate
        // and the insert methods, which search for a null id with a separate null lookup.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Unlike the other checks, this one resolves the column by name with table.a("id") instead
        // of using columnInfo.idIndex.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // For primitive fields the nullability rule is reversed: the column must not be nullable,
        // since an int, long or boolean field cannot hold null.
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        // String fields must be nullable in the file, matching the null branches in their setters
        // and in the insert methods.
        if (!table.a(columnInfo.subjectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.a(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("targetType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'targetType' in existing Realm file.");
        }
        if (table.a(columnInfo.targetTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetType' does support null values in the existing Realm file. Use corresponding boxed type for field 'targetType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'targetId' in existing Realm file.");
        }
        if (!table.a(columnInfo.targetIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetId' is required. Either set @Required to field 'targetId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("eventType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'eventType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'eventType' in existing Realm file.");
        }
        if (table.a(columnInfo.eventTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'eventType' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appeal")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'appeal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appeal") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'appeal' in existing Realm file.");
        }
        if (table.a(columnInfo.appealIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'appeal' does support null values in the existing Realm file. Use corresponding boxed type for field 'appeal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appealId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'appealId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appealId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'appealId' in existing Realm file.");
        }
        if (!table.a(columnInfo.appealIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'appealId' is required. Either set @Required to field 'appealId' or migrate using RealmObjectSchema.setNullable().");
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

        // Reached only when every check has passed.
        return columnInfo;
    }

    /**
     * Must match the name validateTable looks up and fetches. Changing one without the other makes
     * validation fail on every open.
     */
    public static String getTableName() {
        return "class_Message";
    }

    /**
     * Returns a Message managed by realm for object, choosing between overwriting the row that has
     * the same id and creating a new one.
     */
    public static Message copyOrUpdate(Realm realm, Message object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects a proxy whose realm has a different c value from this realm, as the message
        // about other threads states, before any lookup or caching.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm reports the same g() value as this realm is returned unchanged, so
        // nothing is copied or written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.g.get();
        // The cache maps source objects to their results for the current pass. A source seen
        // before returns its earlier result, so one object reached twice yields one managed
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        } else {
            Message realmObject = null;
            boolean canUpdate = update;
            // Update path: look up the row by primary key. A null id is searched with table.k and
            // a non-null one with table.a. Example: with update true and id m1 already present,
            // its row index is found, wrapped in a proxy and then overwritten by update().
            if (canUpdate) {
                Table table = realm.getTable(Message.class);
                long pkColumnIndex = table.d();
                long rowIndex = Table.NO_MATCH;
                String value = ((aj) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context receives the realm, the row, the Message column info and an
                        // empty list right before the proxy is constructed. objectContext.f() sits
                        // in finally, so it runs even if construction throws.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(Message.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.MessageRealmProxy();
                        // Cached under the unmanaged source before update() copies the fields.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row has that id, so the method falls back to copy, which creates one.
                    // Example: with update true and id m2 absent, the call ends in copy with
                    // update still true.
                    canUpdate = false;
                }
            }

            // canUpdate is true here only when a matching row was found, so realmObject is
            // non-null on the update path.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies the other twelve fields through the
     * new object's setters. A cached source short-circuits to its earlier result.
     */
    public static Message copy(Realm realm, Message newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        } else {
            // The id is passed to createObjectInternal because realmSet$id never stores a value
            // afterwards.
            Message realmObject = realm.createObjectInternal(Message.class, ((aj) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a lookup for the same source later in this
            // pass finds the new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            aj realmObjectSource = (aj) newObject;
            aj realmObjectCopy = (aj) realmObject;

            // Fields are copied in column order. id is absent because it was set at creation.
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
            realmObjectCopy.realmSet$message(realmObjectSource.realmGet$message());
            realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
            realmObjectCopy.realmSet$targetType(realmObjectSource.realmGet$targetType());
            realmObjectCopy.realmSet$targetId(realmObjectSource.realmGet$targetId());
            realmObjectCopy.realmSet$href(realmObjectSource.realmGet$href());
            realmObjectCopy.realmSet$eventType(realmObjectSource.realmGet$eventType());
            realmObjectCopy.realmSet$appeal(realmObjectSource.realmGet$appeal());
            realmObjectCopy.realmSet$appealId(realmObjectSource.realmGet$appealId());
            realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            return realmObject;
        }
    }

    /**
     * Writes object into the table through native calls and returns its row index. Unlike
     * copyOrUpdate, it builds no proxy and returns no managed object.
     */
    public static long insertOrUpdate(Realm realm, Message object, Map<RealmModel,Long> cache) {
        // objects already managed by this Realm keep their row
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.f.c(Message.class);
        // Finds the row by the string key. A null id searches with nativeFindFirstNull, so an
        // object with a null id updates the first row whose key is null.
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((aj) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // When nothing matches, OsObject.b creates a row with this key, and its index is used for
        // every write below. Example: id m1 absent gives a new row, while id m1 present reuses
        // that row and overwrites each of its columns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // Recorded under the source object before the field writes.
        cache.put(object, rowIndex);
        // Every column is written unconditionally, including 0, false and null values, so an
        // existing row takes all of the object's values. Each native write gets a trailing false.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((aj)object).realmGet$type(), false);
        // A null string takes nativeSetNull instead of nativeSetString. The same split repeats for
        // each String field.
        String realmGet$subject = ((aj)object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$message = ((aj)object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((aj)object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, ((aj)object).realmGet$targetType(), false);
        String realmGet$targetId = ((aj)object).realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
        }
        String realmGet$href = ((aj)object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, ((aj)object).realmGet$eventType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appealIndex, rowIndex, ((aj)object).realmGet$appeal(), false);
        String realmGet$appealId = ((aj)object).realmGet$appealId();
        if (realmGet$appealId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appealIdIndex, rowIndex, realmGet$appealId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appealIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((aj)object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((aj)object).realmGet$version(), false);
        // Index of the row that now holds the object's values, whether it already existed or was
        // just created.
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as insertOrUpdate, but fetches the table, native
     * pointer, column info and key column once before the loop and shares them across all objects.
     * It returns nothing and leaves each row index in cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.f.c(Message.class);
        long pkColumnIndex = table.d();
        Message object = null;
        while (objects.hasNext()) {
            object = (Message) objects.next();
            // Objects already in cache are skipped. A source that appears twice in the iterator,
            // e.g. [a, b, a], is written once, on its first occurrence.
            if(!cache.containsKey(object)) {
                // A managed object of this realm contributes its existing row index to the cache
                // without any write.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((aj) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // Row lookup and creation mirror insertOrUpdate, with the String cast only on the
                // non-null branch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Column writes follow the same order and null handling as insertOrUpdate, so the
                // two must change together.
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((aj)object).realmGet$type(), false);
                String realmGet$subject = ((aj)object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }
                String realmGet$message = ((aj)object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((aj)object).realmGet$time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, ((aj)object).realmGet$targetType(), false);
                String realmGet$targetId = ((aj)object).realmGet$targetId();
                if (realmGet$targetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
                }
                String realmGet$href = ((aj)object).realmGet$href();
                if (realmGet$href != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, ((aj)object).realmGet$eventType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.appealIndex, rowIndex, ((aj)object).realmGet$appeal(), false);
                String realmGet$appealId = ((aj)object).realmGet$appealId();
                if (realmGet$appealId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appealIdIndex, rowIndex, realmGet$appealId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appealIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((aj)object).realmGet$removed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((aj)object).realmGet$version(), false);
            }
        }
    }

    /**
     * Copies every field except id from newObject onto the managed realmObject through its setters
     * and returns realmObject. The id already matched during the lookup in copyOrUpdate.
     */
    static Message update(Realm realm, Message realmObject, Message newObject, Map<RealmModel, RealmObjectProxy> cache) {
        aj realmObjectTarget = (aj) realmObject;
        aj realmObjectSource = (aj) newObject;
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$message(realmObjectSource.realmGet$message());
        realmObjectTarget.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectTarget.realmSet$targetType(realmObjectSource.realmGet$targetType());
        realmObjectTarget.realmSet$targetId(realmObjectSource.realmGet$targetId());
        realmObjectTarget.realmSet$href(realmObjectSource.realmGet$href());
        realmObjectTarget.realmSet$eventType(realmObjectSource.realmGet$eventType());
        realmObjectTarget.realmSet$appeal(realmObjectSource.realmGet$appeal());
        realmObjectTarget.realmSet$appealId(realmObjectSource.realmGet$appealId());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter touches the row.
     * Otherwise it builds one {name:value} pair per field in column order inside "Message =
     * proxy[...]", printing null strings as null. Example: id m1 and type 2 start the text as
     * "Message = proxy[{id:m1},{type:2},".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
        stringBuilder.append("{id:");
        // Each String getter is called twice, once for the null test and once for the value, so
        // each call passes through proxyState.a().e() again.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetType:");
        stringBuilder.append(realmGet$targetType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{href:");
        stringBuilder.append(realmGet$href() != null ? realmGet$href() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventType:");
        stringBuilder.append(realmGet$eventType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appeal:");
        stringBuilder.append(realmGet$appeal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appealId:");
        stringBuilder.append(realmGet$appealId() != null ? realmGet$appealId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realmName value, the table name and the row index using the 17 and 31
     * multipliers. These are the same three values equals compares, so equal proxies produce equal
     * hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves. Index 5 stays 5, and
        // 4294967297 becomes 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another MessageRealmProxy can be equal, since getClass must match. A plain unmanaged
     * Message never equals a proxy, even with the same field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageRealmProxy aMessage = (MessageRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aMessage.proxyState.a().g();
        // Null-safe comparison: two null paths count as equal, while a null and a non-null do not.
        // The table names below are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aMessage.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the row index must match. The same realm value and table with another row means
        // a different object.
        if (proxyState.b().c() != aMessage.proxyState.b().c()) return false;

        return true;
    }

}
