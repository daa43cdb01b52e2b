/*
 * Maps the Event model onto a 19-column table and gives managed Event instances accessors that
 * read and write the row held by the state object in b. The nested a_2 keeps one column index per
 * field, and every accessor finds its column through the a_2 in field a. Both fields are filled
 * lazily by a() from a context object. Static helpers describe the expected schema, check an
 * existing table against it, copy standalone objects into a Realm, and insert objects directly
 * through native table calls. Copies and inserts either update the row matched by the string key
 * id or make a new one. toString, hashCode and equals work from the Realm's g() string, the table
 * name and the row index.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.Event;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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
 * Implements m and z; z is the type that every copy and insert helper below casts to when it calls
 * the realmGet$ and realmSet$ accessors.
 */
public class y extends Event
        implements io.realm.internal.m, z {

    /**
     * Holds the column index of each of the 19 fields, resolved once from the live table by name
     * and expected type, so the accessors read a stored long rather than looking a column up on
     * every call.
     */
    static final class a_2 extends io.realm.internal.c_2 {

        /**
         * Fields a to s hold the indices in schema order: a id, b type, c img, d subject, e
         * summary, f expired, g time, h votes, i stars, j visit, k comments, l top, m hot, n
         * removed, o version, p reward, q href, r vote, s star.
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
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;

        /**
         * The 19 passed to the base constructor matches the number of lookups below. Adding a
         * model field means raising it, adding a field and a lookup here, and adding a line to the
         * copy method. Each lookup passes the name and the RealmFieldType that e() declares for
         * that field.
         */
        a_2(SharedRealm realm, Table table) {
            super(19);
            this.a = a(table, "id", RealmFieldType.STRING);
            this.b = a(table, "type", RealmFieldType.INTEGER);
            this.c = a(table, "img", RealmFieldType.STRING);
            this.d = a(table, "subject", RealmFieldType.STRING);
            this.e = a(table, "summary", RealmFieldType.STRING);
            this.f = a(table, "expired", RealmFieldType.INTEGER);
            this.g = a(table, "time", RealmFieldType.INTEGER);
            this.h = a(table, "votes", RealmFieldType.INTEGER);
            this.i = a(table, "stars", RealmFieldType.INTEGER);
            this.j = a(table, "visit", RealmFieldType.INTEGER);
            this.k = a(table, "comments", RealmFieldType.INTEGER);
            this.l = a(table, "top", RealmFieldType.BOOLEAN);
            this.m = a(table, "hot", RealmFieldType.BOOLEAN);
            this.n = a(table, "removed", RealmFieldType.BOOLEAN);
            this.o = a(table, "version", RealmFieldType.INTEGER);
            this.p = a(table, "reward", RealmFieldType.STRING);
            this.q = a(table, "href", RealmFieldType.STRING);
            this.r = a(table, "vote", RealmFieldType.BOOLEAN);
            this.s = a(table, "star", RealmFieldType.BOOLEAN);
        }

        /**
         * Builds a copy of src with the requested mutability: the base constructor receives both
         * arguments, then the copy method below moves all 19 indices across.
         */
        a_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 a(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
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
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
        }
    }

    /**
     * Column indices for this object's row; null until a() assigns them from the context.
     */
    private a_2 a;
    /**
     * Per-object state that a() creates and fills with the Realm, row, excluded fields and loaded
     * flag. It stays null until a() runs, and every accessor dereferences it.
     */
    private aw<Event> b;
    /**
     * Schema description built once by e() during class initialization. Because this declaration
     * precedes the static block, e() runs before d is filled.
     */
    private static final OsObjectSchemaInfo c = e();
    /**
     * Field names in the same order as the table columns and the a_2 indices. The static block
     * wraps the list with Collections.unmodifiableList, so any attempt to add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("img");
        fieldNames.add("subject");
        fieldNames.add("summary");
        fieldNames.add("expired");
        fieldNames.add("time");
        fieldNames.add("votes");
        fieldNames.add("stars");
        fieldNames.add("visit");
        fieldNames.add("comments");
        fieldNames.add("top");
        fieldNames.add("hot");
        fieldNames.add("removed");
        fieldNames.add("version");
        fieldNames.add("reward");
        fieldNames.add("href");
        fieldNames.add("vote");
        fieldNames.add("star");
        d = Collections.unmodifiableList(fieldNames);
    }

    y() {
        b.deactivate();
    }

    /**
     * Lazily connects this object to its row. The first call reads the context, takes its a_2
     * column info and creates the state object, then copies the Realm, row, excluded fields and
     * loaded flag onto it. Later calls return at once because b is already set; without that guard
     * a second call would replace b with a fresh state built from whatever the context holds at
     * that moment.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.b != null) {
            return;
        }

        // The context's c() result is cast to a_2, so the context must carry this class's column
        // info; any other c_2 type throws ClassCastException here.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        this.a = (a_2) context.c();
        this.b = new aw<Event>(this);
        b.setRealm(context.a());
        b.setRow(context.b());
        b.setExcludeFields(context.d());
        b.setLoaded(context.e());
    }

    /**
     * Returns the state object from b, which is null until a() has run. The copy and insert
     * helpers call this through the m interface to reach the owning Realm and row.
     */
    @Override
    @SuppressWarnings("cast")
    public aw<?> d() {
        return b;
    }

    /**
     * Reads the integer column for type and narrows it to int. The cast keeps only the low 32
     * bits, so a stored 4294967297 would come back as 1. Like every getter here, it calls
     * b.getRealm().e() before touching the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        b.getRealm().e();
        return (int) b.getRow().f(a.b);
    }

    @SuppressWarnings("cast")
    public void realmSet$type(int value) {
        // There are two write paths. When b.isActive() holds, the value goes through the row's table with
        // a trailing true, and nothing is written unless b.isLoaded() also holds. Otherwise b.getRealm().e()
        // runs first and the row's own setter is used. Every setter below follows this shape.
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.b, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.b, value);
    }

    /**
     * String getters can return null. The string setters and insert helpers all branch on null,
     * and toString prints the text null for such a value.
     */
    @SuppressWarnings("cast")
    public String realmGet$img() {
        b.getRealm().e();
        return b.getRow().k(a.c);
    }

    /**
     * Unlike the primitive setters, a null value takes its own branch on both paths. The table
     * call then receives no value argument, and the direct path calls the row's c() with only the
     * column index.
     */
    @SuppressWarnings("cast")
    public void realmSet$img(String value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            if (value == null) {
                row.b().a(a.c, row.c(), true);
            } else {
                row.b().a(a.c, row.c(), value, true);
            }
            return;
        }

        b.getRealm().e();
        if (value == null) {
            b.getRow().c(a.c);
        } else {
            b.getRow().a(a.c, value);
        }
    }

    /**
     * The key is read like any other String column, from index a.a.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        b.getRealm().e();
        return b.getRow().k(a.a);
    }

    /**
     * The copy helpers never call this setter; b() hands the id to realm.a when the row is made.
     * When b.isActive() is false, this throws whatever the value is, including null or the current
     * id.
     */
    @SuppressWarnings("cast")
    public void realmSet$id(String value) {
        if (b.isActive()) {
            // The primary key is given when the row is created.
            return;
        }

        // The Realm call runs before the throw, so any exception it raises surfaces ahead of the
        // RealmException.
        b.getRealm().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$subject() {
        b.getRealm().e();
        return b.getRow().k(a.d);
    }

    /**
     * Same shape as the img setter, using column a.d; a null subject never reaches the
     * value-taking call.
     */
    @SuppressWarnings("cast")
    public void realmSet$subject(String value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            if (value == null) {
                row.b().a(a.d, row.c(), true);
            } else {
                row.b().a(a.d, row.c(), value, true);
            }
            return;
        }

        b.getRealm().e();
        if (value == null) {
            b.getRow().c(a.d);
        } else {
            b.getRow().a(a.d, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$summary() {
        b.getRealm().e();
        return b.getRow().k(a.e);
    }

    /**
     * Same null split as the other String setters, targeting column a.e.
     */
    @SuppressWarnings("cast")
    public void realmSet$summary(String value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            if (value == null) {
                row.b().a(a.e, row.c(), true);
            } else {
                row.b().a(a.e, row.c(), value, true);
            }
            return;
        }

        b.getRealm().e();
        if (value == null) {
            b.getRow().c(a.e);
        } else {
            b.getRow().a(a.e, value);
        }
    }

    /**
     * Returned as the full long with no narrowing, unlike type; the same holds for time, votes,
     * stars, visit, comments and version.
     */
    @SuppressWarnings("cast")
    public long realmGet$expired() {
        b.getRealm().e();
        return b.getRow().f(a.f);
    }

    /**
     * Long values reach the row unchanged on both paths; the setter does no range or sign check,
     * so negative values are written as given.
     */
    @SuppressWarnings("cast")
    public void realmSet$expired(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.f, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.f, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$time() {
        b.getRealm().e();
        return b.getRow().f(a.g);
    }

    @SuppressWarnings("cast")
    public void realmSet$time(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.g, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.g, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$votes() {
        b.getRealm().e();
        return b.getRow().f(a.h);
    }

    @SuppressWarnings("cast")
    public void realmSet$votes(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.h, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.h, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$stars() {
        b.getRealm().e();
        return b.getRow().f(a.i);
    }

    @SuppressWarnings("cast")
    public void realmSet$stars(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.i, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.i, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$visit() {
        b.getRealm().e();
        return b.getRow().f(a.j);
    }

    @SuppressWarnings("cast")
    public void realmSet$visit(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.j, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.j, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$comments() {
        b.getRealm().e();
        return b.getRow().f(a.k);
    }

    @SuppressWarnings("cast")
    public void realmSet$comments(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.k, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.k, value);
    }

    /**
     * Boolean fields are read with the row's g() rather than the f() used for integer columns.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$top() {
        b.getRealm().e();
        return b.getRow().g(a.l);
    }

    /**
     * Boolean setters use the same two paths as the integer ones; only the value type differs.
     */
    @SuppressWarnings("cast")
    public void realmSet$top(boolean value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.l, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.l, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$hot() {
        b.getRealm().e();
        return b.getRow().g(a.m);
    }

    @SuppressWarnings("cast")
    public void realmSet$hot(boolean value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.m, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.m, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$removed() {
        b.getRealm().e();
        return b.getRow().g(a.n);
    }

    /**
     * Follows the boolean pattern with column a.n; the active path still writes nothing unless
     * b.isLoaded() holds.
     */
    @SuppressWarnings("cast")
    public void realmSet$removed(boolean value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.n, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.n, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$version() {
        b.getRealm().e();
        return b.getRow().f(a.o);
    }

    /**
     * Same two-path integer write as expired, targeting column a.o.
     */
    @SuppressWarnings("cast")
    public void realmSet$version(long value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.o, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.o, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$reward() {
        b.getRealm().e();
        return b.getRow().k(a.p);
    }

    /**
     * The reward setter mirrors img; null goes through the call that takes no value.
     */
    @SuppressWarnings("cast")
    public void realmSet$reward(String value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            if (value == null) {
                row.b().a(a.p, row.c(), true);
            } else {
                row.b().a(a.p, row.c(), value, true);
            }
            return;
        }

        b.getRealm().e();
        if (value == null) {
            b.getRow().c(a.p);
        } else {
            b.getRow().a(a.p, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$href() {
        b.getRealm().e();
        return b.getRow().k(a.q);
    }

    /**
     * href uses the String pattern as well, writing to column a.q.
     */
    @SuppressWarnings("cast")
    public void realmSet$href(String value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            if (value == null) {
                row.b().a(a.q, row.c(), true);
            } else {
                row.b().a(a.q, row.c(), value, true);
            }
            return;
        }

        b.getRealm().e();
        if (value == null) {
            b.getRow().c(a.q);
        } else {
            b.getRow().a(a.q, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$vote() {
        b.getRealm().e();
        return b.getRow().g(a.r);
    }

    /**
     * vote writes to column a.r; star below is the last field, in column a.s.
     */
    @SuppressWarnings("cast")
    public void realmSet$vote(boolean value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.r, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.r, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$star() {
        b.getRealm().e();
        return b.getRow().g(a.s);
    }

    /**
     * Last accessor in schema order; a new field added after star would need its getter and setter
     * here, plus matching lines in e(), the validator, the copy and insert helpers and toString.
     */
    @SuppressWarnings("cast")
    public void realmSet$star(boolean value) {
        if (b.isActive()) {
            if (!b.isLoaded()) return;
            final io.realm.internal.o row = b.getRow();
            row.b().a(a.s, row.c(), value, true);
            return;
        }

        b.getRealm().e();
        b.getRow().a(a.s, value);
    }

    /**
     * Describes the Event schema field by field in the same order as d and the a_2 indices. Each
     * entry gives a name, a RealmFieldType and three flags. Only id has the first two flags set.
     * The third flag is set for every INTEGER and BOOLEAN field and clear for every STRING field,
     * the same split the validator makes in its table.a checks.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Event");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("img", RealmFieldType.STRING, false, false, false);
        builder.a("subject", RealmFieldType.STRING, false, false, false);
        builder.a("summary", RealmFieldType.STRING, false, false, false);
        builder.a("expired", RealmFieldType.INTEGER, false, false, true);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("votes", RealmFieldType.INTEGER, false, false, true);
        builder.a("stars", RealmFieldType.INTEGER, false, false, true);
        builder.a("visit", RealmFieldType.INTEGER, false, false, true);
        builder.a("comments", RealmFieldType.INTEGER, false, false, true);
        builder.a("top", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("hot", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("reward", RealmFieldType.STRING, false, false, false);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("vote", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("star", RealmFieldType.BOOLEAN, false, false, true);
        // The builder's a() produces the finished object, which the static initializer stores in
        // c.
        return builder.a();
    }

    /**
     * Hands back the schema instance stored in c, so every call returns the same object.
     */
    public static OsObjectSchemaInfo b() {
        return c;
    }

    // Checks that the table in the Realm file matches this model and returns its column indices.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table is checked and opened under the name class_Event, the same string c() returns.
        // When sharedRealm.a reports false for it, the method raises a migration exception before
        // any column is examined.
        if (!sharedRealm.a("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Event' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Event");
        final long columnCount = table.c();
        // Exactly 19 columns passes without comment, and fewer always fails. More fails unless
        // allowExtraColumns is set, in which case it is only logged. For example, 21 columns with
        // allowExtraColumns true logs the message with 21 in place of %1$d and continues to the
        // per-field checks.
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects every column, extras included, into a map from the name given by table.b(i) to
        // the type given by table.c(i). Later checks test membership and type by name, so column
        // order in the file does not matter. HashMap.put keeps only the later entry if two columns
        // report the same name.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The a_2 is built from the table before any per-field check, and its index for id is the
        // one the primary key comparison below uses.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The key checks run first: table.e() must hold, and table.d() must equal the index a_2
        // found for id. When they differ, the message names the column at table.d(), as read
        // through table.b.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        // After the key checks, each field is checked in schema order for presence, then type,
        // then the table.a test on its a_2 index. The first failure throws, so a single call
        // reports only one problem.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id and the other String fields this check fails when table.a returns false. For the
        // int, long and boolean fields further down it fails when table.a returns true.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check looks id up again by name through table.a(String) rather than using
        // columnInfo.a.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // For the primitive int field type, a true result from table.a is the failing case, the
        // reverse of the String checks above.
        if (table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'img' is required. Either set @Required to field 'img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        if (!table.a(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        if (!table.a(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }
        // The long fields expired, time, votes, stars, visit, comments and version share the
        // INTEGER type check used for type. Only the message text differs, naming long rather than
        // int.
        if (!columnTypes.containsKey("expired")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'expired' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expired") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'expired' in existing Realm file.");
        }
        if (table.a(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'expired' does support null values in the existing Realm file. Use corresponding boxed type for field 'expired' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.a(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("votes")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'votes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("votes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'votes' in existing Realm file.");
        }
        if (table.a(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'votes' does support null values in the existing Realm file. Use corresponding boxed type for field 'votes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stars")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'stars' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stars") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'stars' in existing Realm file.");
        }
        if (table.a(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'stars' does support null values in the existing Realm file. Use corresponding boxed type for field 'stars' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visit")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'visit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'visit' in existing Realm file.");
        }
        if (table.a(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'visit' does support null values in the existing Realm file. Use corresponding boxed type for field 'visit' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'comments' in existing Realm file.");
        }
        if (table.a(columnInfo.k)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using RealmObjectSchema.setNullable().");
        }
        // The boolean fields top, hot and removed, and later vote and star, follow the same
        // presence, type and table.a pattern as the integer fields.
        if (!columnTypes.containsKey("top")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'top' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("top") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'top' in existing Realm file.");
        }
        if (table.a(columnInfo.l)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'top' does support null values in the existing Realm file. Use corresponding boxed type for field 'top' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hot")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'hot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hot") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'hot' in existing Realm file.");
        }
        if (table.a(columnInfo.m)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'hot' does support null values in the existing Realm file. Use corresponding boxed type for field 'hot' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.a(columnInfo.n)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.a(columnInfo.o)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        // reward and href return to the String rule, where table.a must return true.
        if (!columnTypes.containsKey("reward")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'reward' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reward") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'reward' in existing Realm file.");
        }
        if (!table.a(columnInfo.p)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'reward' is required. Either set @Required to field 'reward' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("href")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'href' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("href") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'href' in existing Realm file.");
        }
        if (!table.a(columnInfo.q)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'href' is required. Either set @Required to field 'href' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vote")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'vote' in existing Realm file.");
        }
        if (table.a(columnInfo.r)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'vote' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("star")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'star' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("star") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'star' in existing Realm file.");
        }
        if (table.a(columnInfo.s)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'star' does support null values in the existing Realm file. Use corresponding boxed type for field 'star' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 19 fields have passed. The returned a_2 is the instance built
        // before the checks, unchanged by them.
        return columnInfo;
    }

    /**
     * Returns the table name that a(SharedRealm, boolean) checks and opens.
     */
    public static String c() {
        return "class_Event";
    }

    /**
     * Copies a standalone Event into realm, or returns one that is already managed. An object
     * whose Realm has a different c field is rejected. An object already managed by a Realm with
     * an equal g() string is returned unchanged, and a source already in cache returns its earlier
     * copy. With update set, a row with the same id is looked up and, if found, overwritten
     * through a(bf, Event, Event, Map). Otherwise, or when update is false, b() creates a new row.
     */
    public static Event a(bf realm, Event object, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        // This check comes before the same-Realm shortcut, so an object tied to an instance with a
        // different c value is rejected even when its g() string would match.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
            return object;
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        // The cache is keyed by the source object, so within one copy run the same source always
        // yields the same managed result.
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        Event realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(Event.class);
            long pkColumnIndex = table.d();
            long rowIndex;
            String primaryKeyValue = ((z) object).realmGet$id();
            // A null id is searched with table.k and a non-null one with table.a. Either way -1
            // means no match, which clears canUpdate and sends the object to b().
            if (primaryKeyValue == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                // objectContext.a receives the realm, the row from table.f, the column info, false
                // and an empty exclusion list before the new y() is made. The finally block calls
                // objectContext.f() whether or not construction succeeds.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(Event.class), false, Collections.emptyList());
                    realmObject = new y();
                    // The managed object is cached under the source before its fields are copied.
                    cache.put(object, (io.realm.internal.m) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        // For example, with update true and a matching id, a(realm, realmObject, object, cache)
        // overwrites the 18 non-key fields. With update true and no match, or with update false,
        // b() builds a fresh row and receives the original update flag.
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Event through realm.a with the source's id and an empty exclusion
     * list, caches it against the source, then copies the 18 other fields through the z accessors.
     * The id is not set afterwards because realmSet$id either returns or throws; it travels only
     * through realm.a. If newObject is already a key in cache, the earlier result is returned and
     * nothing is created.
     */
    public static Event b(bf realm, Event newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        Event realmObject = realm.a(Event.class, ((z) newObject).realmGet$id(), false, Collections.emptyList());
        cache.put(newObject, (io.realm.internal.m) realmObject);

        ((z) realmObject).realmSet$type(((z) newObject).realmGet$type());

        ((z) realmObject).realmSet$img(((z) newObject).realmGet$img());

        ((z) realmObject).realmSet$subject(((z) newObject).realmGet$subject());

        ((z) realmObject).realmSet$summary(((z) newObject).realmGet$summary());

        ((z) realmObject).realmSet$expired(((z) newObject).realmGet$expired());

        ((z) realmObject).realmSet$time(((z) newObject).realmGet$time());

        ((z) realmObject).realmSet$votes(((z) newObject).realmGet$votes());

        ((z) realmObject).realmSet$stars(((z) newObject).realmGet$stars());

        ((z) realmObject).realmSet$visit(((z) newObject).realmGet$visit());

        ((z) realmObject).realmSet$comments(((z) newObject).realmGet$comments());

        ((z) realmObject).realmSet$top(((z) newObject).realmGet$top());

        ((z) realmObject).realmSet$hot(((z) newObject).realmGet$hot());

        ((z) realmObject).realmSet$removed(((z) newObject).realmGet$removed());

        ((z) realmObject).realmSet$version(((z) newObject).realmGet$version());

        ((z) realmObject).realmSet$reward(((z) newObject).realmGet$reward());

        ((z) realmObject).realmSet$href(((z) newObject).realmGet$href());

        ((z) realmObject).realmSet$vote(((z) newObject).realmGet$vote());

        ((z) realmObject).realmSet$star(((z) newObject).realmGet$star());

        return realmObject;
    }

    /**
     * Writes one Event's fields straight into the table through its native pointer and returns the
     * row index used. A source already managed by a Realm with an equal g() string is not
     * rewritten; its current row index is returned instead. Otherwise the row is found by id, or
     * taken from OsObject.b when the search gives -1. Every non-key column is then written with a
     * trailing false, where the accessor setters pass true.
     */
    public static long a(bf realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
            return ((io.realm.internal.m) object).d().getRow().c();
        }
        Table table = realm.d(Event.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(Event.class);
        long pkColumnIndex = table.d();
        long rowIndex;
        String primaryKeyValue = ((z) object).realmGet$id();
        // Null and non-null ids use different native searches, and both report no match as -1.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // The row index is recorded under the source object before any column is written.
        cache.put(object, rowIndex);

        // The int from realmGet$type widens to long for nativeSetLong, so no value is lost on this
        // write.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((z) object).realmGet$type(), false);

        // Each String field follows the same choice: nativeSetString for a value, nativeSetNull
        // for null, so a null source field writes null over whatever the row held.
        String realmGet$img = ((z) object).realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }

        String realmGet$subject = ((z) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }

        String realmGet$summary = ((z) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        // The remaining long and boolean fields have no null case and are written directly from
        // the getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((z) object).realmGet$expired(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z) object).realmGet$time(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z) object).realmGet$votes(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((z) object).realmGet$stars(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((z) object).realmGet$visit(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((z) object).realmGet$comments(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((z) object).realmGet$top(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((z) object).realmGet$hot(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, ((z) object).realmGet$removed(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((z) object).realmGet$version(), false);

        String realmGet$reward = ((z) object).realmGet$reward();
        if (realmGet$reward != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$reward, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }

        String realmGet$href = ((z) object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((z) object).realmGet$vote(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((z) object).realmGet$star(), false);

        return rowIndex;
    }

    /**
     * Inserts many objects the same way as the single-object variant, fetching the table, native
     * pointer, column info and key column once before the loop. Objects already present in cache
     * are skipped, so a duplicate in the iterator is written only once. A managed object of the
     * same Realm is recorded with its existing row index and not rewritten. Each entry is cast to
     * Event, so an iterator holding another model type throws ClassCastException.
     */
    public static void a(bf realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(Event.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(Event.class);
        long pkColumnIndex = table.d();
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // This membership test is what lets repeated objects be skipped; the single-object
            // variant records into cache but does not test it first.
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).d().getRealm() != null && ((io.realm.internal.m) object).d().getRealm().g().equals(realm.g())) {
                    cache.put(object, ((io.realm.internal.m) object).d().getRow().c());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((z) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single variant, -1 from the search hands the row to OsObject.b with
                // the key, which may be null.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The column writes here match the single-object variant one for one, in schema
                // order, each with a trailing false.
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((z) object).realmGet$type(), false);

                String realmGet$img = ((z) object).realmGet$img();
                if (realmGet$img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$img, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
                }

                String realmGet$subject = ((z) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }

                String realmGet$summary = ((z) object).realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$summary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((z) object).realmGet$expired(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z) object).realmGet$time(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z) object).realmGet$votes(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((z) object).realmGet$stars(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((z) object).realmGet$visit(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((z) object).realmGet$comments(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((z) object).realmGet$top(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((z) object).realmGet$hot(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, ((z) object).realmGet$removed(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((z) object).realmGet$version(), false);

                String realmGet$reward = ((z) object).realmGet$reward();
                if (realmGet$reward != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$reward, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }

                String realmGet$href = ((z) object).realmGet$href();
                if (realmGet$href != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$href, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((z) object).realmGet$vote(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((z) object).realmGet$star(), false);

            }
        }
    }

    /**
     * Overwrites the 18 non-key fields of an existing managed object with the source's values, in
     * schema order, and returns that same object. Writes go through the accessors, so each one
     * takes whichever setter path the target's state selects; id is left as it is.
     */
    static Event a(bf realm, Event realmObject, Event newObject, Map<RealmModel, io.realm.internal.m> cache) {
        ((z) realmObject).realmSet$type(((z) newObject).realmGet$type());

        ((z) realmObject).realmSet$img(((z) newObject).realmGet$img());

        ((z) realmObject).realmSet$subject(((z) newObject).realmGet$subject());

        ((z) realmObject).realmSet$summary(((z) newObject).realmGet$summary());

        ((z) realmObject).realmSet$expired(((z) newObject).realmGet$expired());

        ((z) realmObject).realmSet$time(((z) newObject).realmGet$time());

        ((z) realmObject).realmSet$votes(((z) newObject).realmGet$votes());

        ((z) realmObject).realmSet$stars(((z) newObject).realmGet$stars());

        ((z) realmObject).realmSet$visit(((z) newObject).realmGet$visit());

        ((z) realmObject).realmSet$comments(((z) newObject).realmGet$comments());

        ((z) realmObject).realmSet$top(((z) newObject).realmGet$top());

        ((z) realmObject).realmSet$hot(((z) newObject).realmGet$hot());

        ((z) realmObject).realmSet$removed(((z) newObject).realmGet$removed());

        ((z) realmObject).realmSet$version(((z) newObject).realmGet$version());

        ((z) realmObject).realmSet$reward(((z) newObject).realmGet$reward());

        ((z) realmObject).realmSet$href(((z) newObject).realmGet$href());

        ((z) realmObject).realmSet$vote(((z) newObject).realmGet$vote());

        ((z) realmObject).realmSet$star(((z) newObject).realmGet$star());
        return realmObject;
    }

    /**
     * Returns Invalid object when RealmObject.isValid fails, and otherwise lists all 19 fields in
     * schema order. For an Event with id e1, type 2 and null img the text begins Event =
     * proxy[{id:e1},{type:2},{img:null}, and it ends with ]. Each String getter is called twice,
     * once for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Event = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expired:");
        stringBuilder.append(realmGet$expired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append(realmGet$votes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stars:");
        stringBuilder.append(realmGet$stars());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit:");
        stringBuilder.append(realmGet$visit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{top:");
        stringBuilder.append(realmGet$top());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hot:");
        stringBuilder.append(realmGet$hot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reward:");
        stringBuilder.append(realmGet$reward() != null ? realmGet$reward() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{href:");
        stringBuilder.append(realmGet$href() != null ? realmGet$href() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vote:");
        stringBuilder.append(realmGet$vote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{star:");
        stringBuilder.append(realmGet$star());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the string from the Realm's g(), the row's table name and the row index using the
     * 17 and 31 scheme. These are the three values equals compares, so equal proxies hash alike.
     * The index is folded with rowIndex ^ (rowIndex >>> 32): index 5 gives 5, while index
     * 4294967297 gives 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm().g();
        String tableName = b.getRow().b().j();
        long rowIndex = b.getRow().c();

        int result = 17;
        // A null name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the exact same class, the same Realm g() string, table
     * name and row index. Field values are never compared, so two rows holding identical data are
     * still unequal. The string comparisons treat two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y aEvent = (y) o;

        String path = b.getRealm().g();
        String otherPath = aEvent.b.getRealm().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getRow().b().j();
        String otherTableName = aEvent.b.getRow().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after both string checks have passed.
        if (b.getRow().c() != aEvent.b.getRow().c()) return false;

        return true;
    }

}
