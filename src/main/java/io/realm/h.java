/*
 * Maps Broadcast objects onto a Realm table of eleven columns. It declares the expected schema,
 * checks a stored table against it, copies plain objects into managed ones, inserts raw rows, and
 * reads and writes fields of a managed row by column index. The nested a_2 holds one column index
 * per field, filled by name when the table is validated and copied field for field by its copy
 * constructor. The two static insert methods share a map from source object to row index, and the
 * two copy methods share a map from source object to proxy, so an object met twice is handled
 * once. Every field accessor dereferences the a and b fields, which a() sets, so a() must run
 * before any of them.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.Broadcast;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.c_2;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class h extends Broadcast
    implements RealmObjectProxy, BroadcastRealmProxyInterface {

  // Column indices of the Broadcast table, in field order.
  static final class a_2 extends c_2 {

    /**
     * Column index of the id string column. The letters a to k follow the fields in the order id,
     * type, subject, message, time, targetType, targetId, href, eventType, removed, version, as
     * the constructor below assigns them.
     */
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;

    /**
     * Looks up each index by column name and expected type through the inherited a(table, name,
     * type). The 11 given to super matches the eleven lookups here, the eleven declarations in e()
     * and the column count checked during validation, so adding a field means changing all of
     * these together.
     */
    a_2(SharedRealm realm, Table table) {
      super(11);
      this.a = a(table, "id", RealmFieldType.STRING);
      this.b = a(table, "type", RealmFieldType.INTEGER);
      this.c = a(table, "subject", RealmFieldType.STRING);
      this.d = a(table, "message", RealmFieldType.STRING);
      this.e = a(table, "time", RealmFieldType.INTEGER);
      this.f = a(table, "targetType", RealmFieldType.INTEGER);
      this.g = a(table, "targetId", RealmFieldType.STRING);
      this.h = a(table, "href", RealmFieldType.STRING);
      this.i = a(table, "eventType", RealmFieldType.INTEGER);
      this.j = a(table, "removed", RealmFieldType.BOOLEAN);
      this.k = a(table, "version", RealmFieldType.INTEGER);
    }

    /**
     * After super(src, mutable), all eleven indices are copied from src by the two-argument a
     * below.
     */
    a_2(c_2 src, boolean mutable) {
      super(src, mutable);
      a(src, this);
    }

    @Override
    protected final c_2 a(boolean mutable) {
      // Produces a copy of this index set through the copy constructor, passing mutable through
      // unchanged.
      return new a_2(this, mutable);
    }

    @Override
    protected final void a(c_2 rawSrc, c_2 rawDst) {
      // Both arguments are cast to a_2, so any other c_2 subtype throws ClassCastException here.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      // Each index is copied one by one. A field added to a_2 must also be copied here, or a copy
      // would hold 0 for it.
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
    }
  }

  /**
   * Built once when the class loads, by e(), and handed out as the same instance by b().
   */
  private static final OsObjectSchemaInfo c = e();

  /**
   * Field names in the same order as the columns, wrapped with unmodifiableList so the list cannot
   * be changed through this reference.
   */
  private static final List<String> d;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("type");
    fieldNames.add("subject");
    fieldNames.add("message");
    fieldNames.add("time");
    fieldNames.add("targetType");
    fieldNames.add("targetId");
    fieldNames.add("href");
    fieldNames.add("eventType");
    fieldNames.add("removed");
    fieldNames.add("version");
    d = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indices for this proxy, taken from the thread context in a(); every getter and setter
   * reads its index from here.
   */
  private a_2 a;
  /**
   * Per-proxy state. It stays null until a() runs, and a() uses that null as its run-once guard.
   */
  private ProxyState<Broadcast> b;

  h() {
    b.g();
  }

  // Writes the object into a new row, or returns its row if it already belongs to this realm.
  public static long a(Realm realm, Broadcast object,
      Map<RealmModel, Long> cache) {
    // The object is reused only when it is a proxy with a non-null realm whose g() equals this
    // realm's g(). In that case its own row index, from d().b().c(), is returned and nothing is
    // written or cached.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).d().a() != null
        && ((RealmObjectProxy) object).d().a().g()
        .equals(realm.g())) {
      return ((RealmObjectProxy) object).d().b().c();
    }
    // The table, its native pointer and the column indices are fetched once and reused for all
    // eleven writes below.
    Table table = realm.getTable(Broadcast.class);
    long tableNativePtr = table.getNativePtr();
    // The cast assumes that the column info held for Broadcast is this class's a_2.
    a_2 columnInfo =
        (a_2) realm.f.c(Broadcast.class);
    // The value from OsObject.b(table) is the row index that every write below targets.
    long rowIndex = OsObject.b(table);
    // The row is put in the cache, keyed by the source object, before any field is written.
    cache.put(object, rowIndex);
    // String fields may be null: a null value is written with nativeSetNull and any other with
    // nativeSetString, in the column given by the matching index in columnInfo.
    String realmGet$id = ((BroadcastRealmProxyInterface) object).realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
    }
    // Primitive fields have no null case and are written directly. The int getters widen to long
    // for nativeSetLong, and removed goes through nativeSetBoolean.
    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$type(), false);
    String realmGet$subject = ((BroadcastRealmProxyInterface) object).realmGet$subject();
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$subject, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
    }
    String realmGet$message = ((BroadcastRealmProxyInterface) object).realmGet$message();
    if (realmGet$message != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$message, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$time(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$targetType(), false);
    String realmGet$targetId = ((BroadcastRealmProxyInterface) object).realmGet$targetId();
    if (realmGet$targetId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$targetId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$href = ((BroadcastRealmProxyInterface) object).realmGet$href();
    if (realmGet$href != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$href, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$eventType(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$removed(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$version(), false);
    // The caller gets the new row index, the same value now stored in the cache.
    return rowIndex;
  }

  // Returns the object itself if it already belongs to this realm, else a managed copy.
  public static Broadcast a(Realm realm, Broadcast object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Only a proxy with a non-null realm goes through these checks. A plain Broadcast falls
    // through to the cache lookup.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.d().a();
      if (otherRealm != null) {
        // When the c fields of the two realms differ, the copy is refused with
        // IllegalArgumentException before the cache is consulted.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same c and same g() means the object already belongs to this realm, so it is returned as
        // is and not copied.
        if (otherRealm.g().equals(realm.g())) {
          return object;
        }
      }
    }
    BaseRealm.b_2 threadContext = (BaseRealm.b_2) BaseRealm.g.get();
    // A source that was already copied in this operation gets its earlier copy back, so two
    // references to one source yield one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Broadcast) cachedRealmObject;
    }

    return b(realm, object, update, cache);
  }

  // Creates a new managed object and copies every field into it.
  public static Broadcast b(Realm realm, Broadcast newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // The cache is checked again here, so calling b directly still does not create a second
    // managed object for a source already in the map.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Broadcast) cachedRealmObject;
    }

    // The new object goes into the cache before any field is copied. The cast to RealmObjectProxy
    // throws ClassCastException if createObjectInternal returns something that is not a proxy.
    Broadcast realmObject = realm.createObjectInternal(Broadcast.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // Each field is read from the source with its realmGet$ and written to the copy with its
    // realmSet$, in schema order, so the copy's setters run their own managed-write path.
    Broadcast realmObjectSource = newObject;
    Broadcast realmObjectCopy = realmObject;
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$id(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$id());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$type(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$type());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$subject(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$subject());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$message(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$message());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$time(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$time());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$targetType(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$targetType());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$targetId(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$targetId());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$href(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$href());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$eventType(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$eventType());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$removed(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$removed());
    ((BroadcastRealmProxyInterface)realmObjectCopy).realmSet$version(((BroadcastRealmProxyInterface)realmObjectSource).realmGet$version());
    // Returns the managed object, the same instance now stored in the cache for newObject.
    return realmObject;
  }

  public static OsObjectSchemaInfo b() {
    // Every call gets the schema instance built by e() at class load.
    return c;
  }

  public static String c() {
    // Table name under which the class is stored. The validation method looks up the same literal.
    return "class_Broadcast";
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo e() {
    // Declares the eleven columns in field order. The last flag is true for the five integer
    // fields and for removed, and false for the five String fields. This matches validation, where
    // a String column must pass table.a and the others must fail it. The two middle flags are
    // false on every line.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Broadcast");
    builder.a("id", RealmFieldType.STRING, false, false, false);
    builder.a("type", RealmFieldType.INTEGER, false, false, true);
    builder.a("subject", RealmFieldType.STRING, false, false, false);
    builder.a("message", RealmFieldType.STRING, false, false, false);
    builder.a("time", RealmFieldType.INTEGER, false, false, true);
    builder.a("targetType", RealmFieldType.INTEGER, false, false, true);
    builder.a("targetId", RealmFieldType.STRING, false, false, false);
    builder.a("href", RealmFieldType.STRING, false, false, false);
    builder.a("eventType", RealmFieldType.INTEGER, false, false, true);
    builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("version", RealmFieldType.INTEGER, false, false, true);
    // builder.a() turns the declarations into the OsObjectSchemaInfo that is kept in c.
    return builder.a();
  }

  // Checks the stored table against the expected schema and returns its column indices.
  public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
    // carrying sharedRealm.h(). The order is: table present, column count, table.e(), then the
    // name, type and table.a result for each field.
    if (!sharedRealm.a("class_Broadcast")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Broadcast' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_Broadcast");
    // Example: a table with 10 columns throws at once. With 12 columns, allowExtraColumns true
    // only logs and goes on checking, while false throws.
    final long columnCount = table.c();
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
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Builds a map from name to type over every stored column, extras included, so the per-field
    // checks can test presence and type by name.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Indices are read before the per-field checks because the table.a tests below need them.
    final a_2 columnInfo = new a_2(sharedRealm, table);

    // If table.e() is true, the table is rejected, and the message names the column at index
    // table.d().
    if (table.e()) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key defined for field " + table.b(table.d()) + " was removed.");
    }

    // Each field gets three checks in turn: the name must be in columnTypes, the stored type must
    // equal the expected RealmFieldType, and table.a on its index must be true for String fields.
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    if (!table.a(columnInfo.a)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("type")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("type") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
    }
    // For the int, long and boolean fields the last test is inverted: the column is rejected when
    // table.a returns true.
    if (table.a(columnInfo.b)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("subject")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subject") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subject' in existing Realm file.");
    }
    if (!table.a(columnInfo.c)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("message")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("message") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'message' in existing Realm file.");
    }
    if (!table.a(columnInfo.d)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("time")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("time") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'time' in existing Realm file.");
    }
    if (table.a(columnInfo.e)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("targetType")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("targetType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'targetType' in existing Realm file.");
    }
    if (table.a(columnInfo.f)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetType' does support null values in the existing Realm file. Use corresponding boxed type for field 'targetType' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("targetId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("targetId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'targetId' in existing Realm file.");
    }
    if (!table.a(columnInfo.g)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetId' is required. Either set @Required to field 'targetId' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("href")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'href' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("href") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'href' in existing Realm file.");
    }
    if (!table.a(columnInfo.h)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'href' is required. Either set @Required to field 'href' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("eventType")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'eventType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("eventType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'eventType' in existing Realm file.");
    }
    if (table.a(columnInfo.i)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'eventType' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventType' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("removed")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
    }
    // The boolean removed column follows the same rule as the integer fields.
    if (table.a(columnInfo.j)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("version")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("version") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
    }
    if (table.a(columnInfo.k)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
    }

    // Reached only after all eleven fields pass. Extra columns allowed by the flag are not indexed
    // in columnInfo.
    return columnInfo;
  }

  // Inserts every object not yet in the cache; objects already in this realm keep their row.
  public static void a(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, pointer and column indices are fetched once, outside the loop, and shared by
    // every object written.
    Table table = realm.getTable(Broadcast.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo =
        (a_2) realm.f.c(Broadcast.class);
    // The cast throws ClassCastException if the iterator yields a model that is not a Broadcast.
    Broadcast object = null;
    while (objects.hasNext()) {
      object = (Broadcast) objects.next();
      // Objects already in the cache are skipped, so a repeated element, or one handled by an
      // earlier call with the same map, gets no second row.
      if(!cache.containsKey(object)) {
        // An object that already belongs to this realm is recorded with its existing row index and
        // not written.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).d().a() != null
            && ((RealmObjectProxy) object).d().a().g()
            .equals(realm.g())) {
          cache.put(object, ((RealmObjectProxy) object).d().b().c());
          continue;
        }
        // Otherwise a fresh row index is taken and cached before the fields are written, as in the
        // single-object insert.
        long rowIndex = OsObject.b(table);
        cache.put(object, rowIndex);
        // The field writes mirror the single-object insert, with nullable strings and directly
        // written primitives. A change to one must be copied to the other, or the two insert paths
        // store different data.
        String realmGet$id = ((BroadcastRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$subject = ((BroadcastRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$subject, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$message = ((BroadcastRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$message, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$targetType(), false);
        String realmGet$targetId = ((BroadcastRealmProxyInterface) object).realmGet$targetId();
        if (realmGet$targetId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$targetId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$href = ((BroadcastRealmProxyInterface) object).realmGet$href();
        if (realmGet$href != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$href, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$eventType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((BroadcastRealmProxyInterface) object).realmGet$version(), false);
      }
    }
  }

  // Binds this proxy to the current object context, once.
  @Override
  public void a() {
    // The b field doubles as the run-once flag: a second call returns here and leaves a and b as
    // they were.
    if (this.b != null) {
      return;
    }
    // The context is read from BaseRealm.g and cast to BaseRealm.b_2, so it must be of that type.
    final BaseRealm.b_2 realmThreadContext = (BaseRealm.b_2) BaseRealm.g.get();
    // The context's c() supplies the column indices, cast to a_2, that every accessor of this
    // proxy uses.
    this.a = (a_2) realmThreadContext.c();
    this.b = new ProxyState<Broadcast>(this);
    // Four values from the context are passed to the new ProxyState through its a overloads, in
    // the order a(), b(), d(), e().
    b.a(realmThreadContext.a());
    b.a(realmThreadContext.b());
    b.a(realmThreadContext.d());
    b.a(realmThreadContext.e());
  }

  @SuppressWarnings("cast")
  @Override
  public ProxyState<?> d() {
    // Returns the state set by a(); it is null if a() has not run yet.
    return b;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal when g() of their realms, j() of their rows' tables and their row
    // indices c() all match.
    if (this == o) return true;
    // Comparing getClass() means an instance of a subclass of h never equals an h, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;

    h aBroadcast = (h) o;

    String path = b.a().g();
    String otherPath = aBroadcast.b.a().g();
    // Null-safe comparison: both null counts as a match, while exactly one null is a mismatch. The
    // table names are compared the same way below.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.b().b().j();
    String otherTableName = aBroadcast.b.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.b().c() != aBroadcast.b.b().c()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three values as equals, so proxies that are equal get equal hashes.
    String realmName = b.a().g();
    String tableName = b.b().b().j();
    long rowIndex = b.b().c();

    // Example: with both strings null and row index 5, the result goes 17, then 527, then 16337,
    // then 31 * 16337 + 5 = 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The XOR of the high and low halves folds the 64-bit index into an int. For 0x100000002 this
    // gives 1 ^ 2 = 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$eventType() {
    // Each getter calls b.a().e() first and then reads the column whose index is held in a. The
    // int getters narrow the read value with a cast.
    this.b.a().e();
    return (int) b.b().f(a.i);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$href() {
    this.b.a().e();
    // String fields are read through k with the index of their column.
    return (java.lang.String) b.b().k(a.h);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    this.b.a().e();
    return (java.lang.String) b.b().k(a.a);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$message() {
    this.b.a().e();
    return (java.lang.String) b.b().k(a.d);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$removed() {
    this.b.a().e();
    // The boolean column is read through g rather than f.
    return (boolean) b.b().g(a.j);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$subject() {
    this.b.a().e();
    return (java.lang.String) b.b().k(a.c);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$targetId() {
    this.b.a().e();
    return (java.lang.String) b.b().k(a.g);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$targetType() {
    this.b.a().e();
    return (int) b.b().f(a.f);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$time() {
    this.b.a().e();
    // time and version keep the long value, while type, targetType and eventType are cast to int.
    return (long) b.b().f(a.e);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$type() {
    this.b.a().e();
    return (int) b.b().f(a.b);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$version() {
    this.b.a().e();
    return (long) b.b().f(a.k);
  }

  @Override
  public void realmSet$eventType(int value) {
    // There are two paths. When b.f() is false, the value goes to the row from b.b() right after
    // b.a().e(). When it is true, the value goes through the row's table with the row index c()
    // and a true flag.
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.i, value);
      return;
    }

    // When b.f() is true but b.c() is false, the method returns without writing and without an
    // error.
    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.i, row.c(), value, true);
  }

  @Override
  public void realmSet$href(String value) {
    // Same two paths as the int setters. A null value goes to c(index) on the row in the first
    // path, and in the second to the table's a(index, row, true) with no value argument.
    if (!b.f()) {
      this.b.a().e();
      if (value == null) {
        b.b().c(a.h);
        return;
      }
      b.b().a(a.h, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    if (value == null) {
      row.b().a(a.h, row.c(), true);
      return;
    }
    row.b().a(a.h, row.c(), value, true);
  }

  @Override
  public void realmSet$id(String value) {
    // Same pattern as realmSet$href, applied to the id column at a.a.
    if (!b.f()) {
      this.b.a().e();
      if (value == null) {
        b.b().c(a.a);
        return;
      }
      b.b().a(a.a, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    if (value == null) {
      row.b().a(a.a, row.c(), true);
      return;
    }
    row.b().a(a.a, row.c(), value, true);
  }

  @Override
  public void realmSet$message(String value) {
    if (!b.f()) {
      this.b.a().e();
      if (value == null) {
        b.b().c(a.d);
        return;
      }
      b.b().a(a.d, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    if (value == null) {
      row.b().a(a.d, row.c(), true);
      return;
    }
    row.b().a(a.d, row.c(), value, true);
  }

  @Override
  public void realmSet$removed(boolean value) {
    // Boolean fields use the same two paths as the int setters, with no null branch since the
    // parameter is primitive.
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.j, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.j, row.c(), value, true);
  }

  @Override
  public void realmSet$subject(String value) {
    if (!b.f()) {
      this.b.a().e();
      if (value == null) {
        b.b().c(a.c);
        return;
      }
      b.b().a(a.c, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    if (value == null) {
      row.b().a(a.c, row.c(), true);
      return;
    }
    row.b().a(a.c, row.c(), value, true);
  }

  @Override
  public void realmSet$targetId(String value) {
    if (!b.f()) {
      this.b.a().e();
      if (value == null) {
        b.b().c(a.g);
        return;
      }
      b.b().a(a.g, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    if (value == null) {
      row.b().a(a.g, row.c(), true);
      return;
    }
    row.b().a(a.g, row.c(), value, true);
  }

  @Override
  public void realmSet$targetType(int value) {
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.f, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.f, row.c(), value, true);
  }

  @Override
  public void realmSet$time(long value) {
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.e, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.e, row.c(), value, true);
  }

  @Override
  public void realmSet$type(int value) {
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.b, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.b, row.c(), value, true);
  }

  @Override
  public void realmSet$version(long value) {
    if (!b.f()) {
      this.b.a().e();
      b.b().a(a.k, value);
      return;
    }

    if (!b.c()) {
      return;
    }
    Row row = b.b();
    row.b().a(a.k, row.c(), value, true);
  }

  @SuppressWarnings("cast")
  public String toString() {
    // An object for which RealmObject.isValid is false prints as "Invalid object" without reading any
    // column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each field is written as {name:value}, comma separated and in schema order, inside
    // "Broadcast = proxy[...]". An example is Broadcast =
    // proxy[{id:null},{type:0},...,{version:0}].
    StringBuilder stringBuilder = new StringBuilder("Broadcast = proxy[");
    stringBuilder.append("{id:");
    // String getters are called twice, once for the null test and once for the value. A null
    // prints as the text null.
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    // Primitives go through the matching append overload, so removed prints as true or false.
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

}
