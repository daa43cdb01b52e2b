/*
 * Maps the Strategy model onto the Realm table "class_Strategy". Managed ch instances read and
 * write each of its 20 fields straight through a Row, using column indices held in the nested a_2.
 * Static methods check a stored table against the expected layout, copy Strategy graphs into a
 * Realm through proxies, and bulk-write objects with native Table calls. Each static path shares a
 * cache map from source object to result, so an object met twice, in a batch or through the
 * sections list, is written once and linked by the same row. Instances get their a_2 and proxy
 * state in a() from the per-thread BaseRealm.g context, which copyOrUpdate fills just before it
 * constructs a ch.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.Strategy;
import cn.com.nd.mzorkbox.entity.StrategySection;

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

/**
 * Proxy subclass of Strategy whose accessors ignore the inherited fields and go to the stored row
 * instead. Every accessor dereferences onRead and columnInfo, so both must be set by a() before
 * any getter or setter runs.
 */
public class ch extends Strategy
    implements RealmObjectProxy, ci {

    // The proxy state is injected before this body runs; mark construction as done.
    ch() {
        onRead.g();
    }

    /**
     * Built once at class load. This initializer sits above the static block, so it runs first,
     * but it does not read META_DATA.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static final List<String> META_DATA;
    /**
     * Column indices for this instance, cast from the thread context in a() and read by every
     * accessor and by realmGet$sections; it stays null until a() has run.
     */
    private a_2 columnInfo;
    /**
     * Proxy state of this instance. a() creates it only while it is null, so a second call to a()
     * leaves the existing state in place.
     */
    private @SuppressWarnings("ALL") ProxyState<Strategy> onRead;
    /**
     * Lazily built wrapper over the sections link view; once created it is reused, so repeated
     * realmGet$sections calls return the same RealmList instance.
     */
    private @SuppressWarnings("ALL") RealmList<StrategySection> sectionsList;

    static {
        // Field names in the same order as the schema builder and a_2, wrapped unmodifiable so the
        // shared static list cannot be changed after class load.
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("character");
        fieldNames.add("type");
        fieldNames.add("img");
        fieldNames.add("subject");
        fieldNames.add("summary");
        fieldNames.add("time");
        fieldNames.add("votes");
        fieldNames.add("comments");
        fieldNames.add("stars");
        fieldNames.add("visit");
        fieldNames.add("top");
        fieldNames.add("hot");
        fieldNames.add("removed");
        fieldNames.add("version");
        fieldNames.add("href");
        fieldNames.add("vote");
        fieldNames.add("star");
        fieldNames.add("author");
        fieldNames.add("sections");
        META_DATA = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public void a() {
        if (onRead == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
            columnInfo = (a_2) context.c();
            onRead = new ProxyState<Strategy>(this);
            onRead.a(context.a());
            onRead.a(context.b());
            onRead.a(context.d());
            onRead.a(context.e());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.idIndex);
    }

    public @SuppressWarnings("ALL") void realmSet$id(String value) {
        // The id column is never written by this setter. When onRead.f() is false the call runs
        // onRead.a().e() and then ends in a RealmException; when it is true the method returns
        // without touching the row. copy and insertOrUpdate set the key while the row is being
        // created, through createObjectInternal or OsObject.b.
        if (!this.onRead.f()) {
            this.onRead.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$character() {
        this.onRead.a().e();
        return (int) this.onRead.b().f(this.columnInfo.characterIndex);
    }

    /**
     * Setters split on onRead.f(). When it holds, the value goes through the row's table, row.b(),
     * with row.c() as the row and a trailing true, and is dropped entirely unless onRead.c() also
     * holds. Otherwise the row is written directly by column index after onRead.a().e(). The same
     * two-branch shape repeats in every scalar setter below.
     */
    public @SuppressWarnings("ALL") void realmSet$character(int value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.characterIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.characterIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$type() {
        this.onRead.a().e();
        return (int) this.onRead.b().f(this.columnInfo.typeIndex);
    }

    public @SuppressWarnings("ALL") void realmSet$type(int value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.typeIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$img() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.imgIndex);
    }

    /**
     * A null value never reaches the string overload. In the first branch it becomes the
     * three-argument row.b().a(index, row, true), and in the direct branch it becomes
     * row.c(index). subject, summary, href and author follow the same pattern.
     */
    public @SuppressWarnings("ALL") void realmSet$img(String value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                if (value == null) {
                    row.b().a(this.columnInfo.imgIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.imgIndex, row.c(), value, true);
                }
            }
        } else {
            this.onRead.a().e();
            if (value == null) {
                this.onRead.b().c(this.columnInfo.imgIndex);
            } else {
                this.onRead.b().a(this.columnInfo.imgIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$subject() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.subjectIndex);
    }

    public @SuppressWarnings("ALL") void realmSet$subject(String value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                if (value == null) {
                    row.b().a(this.columnInfo.subjectIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.subjectIndex, row.c(), value, true);
                }
            }
        } else {
            this.onRead.a().e();
            if (value == null) {
                this.onRead.b().c(this.columnInfo.subjectIndex);
            } else {
                this.onRead.b().a(this.columnInfo.subjectIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$summary() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.summaryIndex);
    }

    public @SuppressWarnings("ALL") void realmSet$summary(String value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                if (value == null) {
                    row.b().a(this.columnInfo.summaryIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.summaryIndex, row.c(), value, true);
                }
            }
        } else {
            this.onRead.a().e();
            if (value == null) {
                this.onRead.b().c(this.columnInfo.summaryIndex);
            } else {
                this.onRead.b().a(this.columnInfo.summaryIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$time() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.timeIndex);
    }

    /**
     * Same two-branch write as realmSet$character. The long argument selects the long overload of
     * a(...) both on the table and on the row.
     */
    public @SuppressWarnings("ALL") void realmSet$time(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.timeIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.timeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$votes() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.votesIndex);
    }

    /**
     * Same two-branch write. validateTable accepts only an INTEGER column for votes, so a long
     * stored here keeps its full 64-bit range.
     */
    public @SuppressWarnings("ALL") void realmSet$votes(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.votesIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.votesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$comments() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.commentsIndex);
    }

    /**
     * Same two-branch write as the other long setters; with onRead.f() true and onRead.c() false
     * the value is silently dropped.
     */
    public @SuppressWarnings("ALL") void realmSet$comments(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.commentsIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.commentsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$stars() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.starsIndex);
    }

    /**
     * Same two-branch write. copy, update and both insertOrUpdate methods move this value without
     * any conversion.
     */
    public @SuppressWarnings("ALL") void realmSet$stars(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.starsIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.starsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$visit() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.visitIndex);
    }

    /**
     * Same two-branch write as the other long counters; only the column index differs.
     */
    public @SuppressWarnings("ALL") void realmSet$visit(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.visitIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.visitIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$top() {
        this.onRead.a().e();
        return (boolean) this.onRead.b().g(this.columnInfo.topIndex);
    }

    /**
     * Boolean setters reuse the same a(...) call shapes as the integer ones; Java overload
     * resolution picks the boolean variant from the argument type.
     */
    public @SuppressWarnings("ALL") void realmSet$top(boolean value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.topIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.topIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$hot() {
        this.onRead.a().e();
        return (boolean) this.onRead.b().g(this.columnInfo.hotIndex);
    }

    /**
     * Same two-branch boolean write as realmSet$top, against hotIndex.
     */
    public @SuppressWarnings("ALL") void realmSet$hot(boolean value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.hotIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.hotIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$removed() {
        this.onRead.a().e();
        return (boolean) this.onRead.b().g(this.columnInfo.removedIndex);
    }

    /**
     * Same two-branch boolean write; validateTable requires a BOOLEAN column whose table.a test is
     * false.
     */
    public @SuppressWarnings("ALL") void realmSet$removed(boolean value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.removedIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.removedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$version() {
        this.onRead.a().e();
        return (long) this.onRead.b().f(this.columnInfo.versionIndex);
    }

    public @SuppressWarnings("ALL") void realmSet$version(long value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.versionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$href() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.hrefIndex);
    }

    /**
     * Same null-splitting string write as realmSet$img, against hrefIndex.
     */
    public @SuppressWarnings("ALL") void realmSet$href(String value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                if (value == null) {
                    row.b().a(this.columnInfo.hrefIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.hrefIndex, row.c(), value, true);
                }
            }
        } else {
            this.onRead.a().e();
            if (value == null) {
                this.onRead.b().c(this.columnInfo.hrefIndex);
            } else {
                this.onRead.b().a(this.columnInfo.hrefIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$vote() {
        this.onRead.a().e();
        return (boolean) this.onRead.b().g(this.columnInfo.voteIndex);
    }

    /**
     * Same two-branch boolean write as the other boolean setters, against voteIndex.
     */
    public @SuppressWarnings("ALL") void realmSet$vote(boolean value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.voteIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.voteIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$star() {
        this.onRead.a().e();
        return (boolean) this.onRead.b().g(this.columnInfo.starIndex);
    }

    /**
     * Same two-branch boolean write as the other boolean setters, against starIndex.
     */
    public @SuppressWarnings("ALL") void realmSet$star(boolean value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                row.b().a(this.columnInfo.starIndex, row.c(), value, true);
            }
        } else {
            this.onRead.a().e();
            this.onRead.b().a(this.columnInfo.starIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$author() {
        this.onRead.a().e();
        return (java.lang.String) this.onRead.b().k(this.columnInfo.authorIndex);
    }

    /**
     * Same null-splitting string write as realmSet$img; author is the last scalar field copied in
     * copy and update.
     */
    public @SuppressWarnings("ALL") void realmSet$author(String value) {
        if (this.onRead.f()) {
            if (this.onRead.c()) {
                Row row = this.onRead.b();
                if (value == null) {
                    row.b().a(this.columnInfo.authorIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.authorIndex, row.c(), value, true);
                }
            }
        } else {
            this.onRead.a().e();
            if (value == null) {
                this.onRead.b().c(this.columnInfo.authorIndex);
            } else {
                this.onRead.b().a(this.columnInfo.authorIndex, value);
            }
        }
    }

    /**
     * Returns the cached wrapper when there is one. Otherwise it wraps the link view that
     * onRead.b().n gives for sectionsIndex, with StrategySection.class and onRead.a(), and keeps
     * that wrapper for later calls. onRead.a().e() runs on both paths.
     */
    public @SuppressWarnings("ALL") RealmList<StrategySection> realmGet$sections() {
        this.onRead.a().e();
        if (this.sectionsList != null) {
            return sectionsList;
        } else {
            LinkView linkView = this.onRead.b().n(columnInfo.sectionsIndex);
            sectionsList = new RealmList<StrategySection>(StrategySection.class, linkView, this.onRead.a());
            return sectionsList;
        }
    }

    /**
     * Replaces the stored sections with value. When onRead.f() holds, the call returns at once
     * unless onRead.c() is true and onRead.d() does not contain "sections". If it goes on with an
     * unmanaged list, the list is rebuilt: null and managed elements are kept as they are, and
     * every other element is swapped for its realm.copyToRealm result.
     */
    public @SuppressWarnings("ALL") void realmSet$sections(RealmList<StrategySection> value) {
        if (onRead.f()) {
            if (!onRead.c() || onRead.d().contains("sections")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) onRead.a();
                final RealmList<StrategySection> original = value;
                value = new RealmList<StrategySection>();
                for (StrategySection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches meet here. The link view is fetched fresh from the row rather than from
        // sectionsList, and links.a() runs before value is checked for null, so a null value
        // returns right after that call.
        onRead.a().e();
        LinkView links = onRead.b().n(columnInfo.sectionsIndex);
        links.a();

        if (value == null) {
            return;
        }

        // Each element must be managed and valid, and its proxy state must hold the very same
        // Realm object as this proxy (compared with !=). Otherwise an IllegalArgumentException
        // stops the loop, and the elements before the failing one have already been passed to
        // links.b.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            if (((RealmObjectProxy) linkedObject).d().a() != onRead.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The element is linked by its row index, d().b().c(), not by the object itself.
            links.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    /**
     * Declares the 20 fields in the same order as META_DATA and a_2. id is the only entry whose
     * first two flags are true, the string fields share one flag pattern and the primitive fields
     * another, and sections is a LIST whose target is named "StrategySection".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Strategy");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("character", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("img", RealmFieldType.STRING, false, false, false);
        builder.a("subject", RealmFieldType.STRING, false, false, false);
        builder.a("summary", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("votes", RealmFieldType.INTEGER, false, false, true);
        builder.a("comments", RealmFieldType.INTEGER, false, false, true);
        builder.a("stars", RealmFieldType.INTEGER, false, false, true);
        builder.a("visit", RealmFieldType.INTEGER, false, false, true);
        builder.a("top", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("hot", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("href", RealmFieldType.STRING, false, false, false);
        builder.a("vote", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("star", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("author", RealmFieldType.STRING, false, false, false);
        builder.a("sections", RealmFieldType.LIST, "StrategySection");
        return builder.a();
    }

    /**
     * Checks the stored "class_Strategy" table against the 20 expected fields and returns a fresh
     * a_2 of column indices. Every mismatch is raised as a RealmMigrationNeededException carrying
     * sharedRealm.h(). The table test comes first, then the column count, then the primary key,
     * then each field in declaration order, so the first failing field decides the message.
     */
    public static a_2 validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Strategy")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Strategy' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Strategy");
        // Example: a table with 19 columns always throws. With 21 columns it throws unless
        // allowExtraColumns is true; in that case RealmLog.a records the count and checking goes
        // on, since the extra column is never looked up by name.
        final long columnCount = table.c();
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its stored type once, so each per-field check below is a map
        // lookup. When extra columns are allowed, the map also holds names that no check asks
        // about.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before any field has been confirmed present. The presence checks below use
        // columnTypes, not these indices, but the key and nullability checks read indices from
        // this object.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Key checks come before field checks: table.e() must be true, and table.d() must equal
        // the index found for id. Otherwise the message names the column that table.d() currently
        // points to, read with table.b.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id, table.a(idIndex) must be true, the same test the string fields pass. In
        // addition, table.j must hold for the id column found by name through table.a("id").
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each primitive field gets three checks in order: the name is present, the stored type
        // matches, and table.a(index) is false. A boolean stored as INTEGER, for example, fails at
        // the type check with the 'Invalid type' message before the third test is reached.
        if (!columnTypes.containsKey("character")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'character' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("character") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'character' in existing Realm file.");
        }
        if (table.a(columnInfo.characterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'character' does support null values in the existing Realm file. Use corresponding boxed type for field 'character' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields invert the third check: table.a(index) must be true, or the 'is required'
        // message is thrown.
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        if (!table.a(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'img' is required. Either set @Required to field 'img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subject' in existing Realm file.");
        }
        if (!table.a(columnInfo.subjectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subject' is required. Either set @Required to field 'subject' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        if (!table.a(columnInfo.summaryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }
        // time, votes, comments, stars, visit and version are all expected as INTEGER, like the
        // int fields character and type; only the Java type named in the message differs.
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
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'comments' in existing Realm file.");
        }
        if (table.a(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("visit")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'visit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'visit' in existing Realm file.");
        }
        if (table.a(columnInfo.visitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'visit' does support null values in the existing Realm file. Use corresponding boxed type for field 'visit' or migrate using RealmObjectSchema.setNullable().");
        }
        // top, hot, removed, vote and star each expect a BOOLEAN column with table.a false.
        if (!columnTypes.containsKey("top")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'top' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("top") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'top' in existing Realm file.");
        }
        if (table.a(columnInfo.topIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'top' does support null values in the existing Realm file. Use corresponding boxed type for field 'top' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hot")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'hot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hot") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'hot' in existing Realm file.");
        }
        if (table.a(columnInfo.hotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'hot' does support null values in the existing Realm file. Use corresponding boxed type for field 'hot' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("vote")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'vote' in existing Realm file.");
        }
        if (table.a(columnInfo.voteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'vote' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("star")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'star' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("star") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'star' in existing Realm file.");
        }
        if (table.a(columnInfo.starIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'star' does support null values in the existing Realm file. Use corresponding boxed type for field 'star' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.a(columnInfo.authorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field is checked differently. Besides being a LIST, its target table
        // "class_StrategySection" must exist, and table.e(sectionsIndex) must match it through
        // a(sectionTable); the failure message quotes the j() values of both tables.
        if (!columnTypes.containsKey("sections")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sections'");
        }
        if (columnTypes.get("sections") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'StrategySection' for field 'sections'");
        }
        if (!sharedRealm.a("class_StrategySection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_StrategySection' for field 'sections'");
        }
        Table sectionTable = sharedRealm.b("class_StrategySection");
        if (!table.e(columnInfo.sectionsIndex).a(sectionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'sections': '" + table.e(columnInfo.sectionsIndex).j() + "' expected - was '" + sectionTable.j() + "'");
        }

        // Reached only after all 20 fields pass; any failure above throws, so no partly checked
        // a_2 is ever returned.
        return columnInfo;
    }

    /**
     * The same name that validateTable looks up; both must change together if the table is
     * renamed.
     */
    public static String getTableName() {
        return "class_Strategy";
    }

    /**
     * Creates a new managed row keyed by newObject's id and fills it from newObject. A source
     * already in cache returns its earlier copy, so an object reachable twice in one graph gets
     * one row.
     */
    public static Strategy copy(Realm realm, Strategy newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Strategy) cachedRealmObject;
        }

        Strategy realmObject = realm.createObjectInternal(Strategy.class, ((ci) newObject).realmGet$id(), false, Collections.<String> emptyList());
        // Registered before any field is copied, so if the sections walk leads back to newObject,
        // the cache lookup returns this object instead of creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ci realmObjectSource = (ci) newObject;
        ci realmObjectCopy = (ci) realmObject;
        // Eighteen fields are copied getter to setter; id was set when the row was created, and
        // sections is handled separately below.
        realmObjectCopy.realmSet$character(realmObjectSource.realmGet$character());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$img(realmObjectSource.realmGet$img());
        realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectCopy.realmSet$summary(realmObjectSource.realmGet$summary());
        realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectCopy.realmSet$votes(realmObjectSource.realmGet$votes());
        realmObjectCopy.realmSet$comments(realmObjectSource.realmGet$comments());
        realmObjectCopy.realmSet$stars(realmObjectSource.realmGet$stars());
        realmObjectCopy.realmSet$visit(realmObjectSource.realmGet$visit());
        realmObjectCopy.realmSet$top(realmObjectSource.realmGet$top());
        realmObjectCopy.realmSet$hot(realmObjectSource.realmGet$hot());
        realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$href(realmObjectSource.realmGet$href());
        realmObjectCopy.realmSet$vote(realmObjectSource.realmGet$vote());
        realmObjectCopy.realmSet$star(realmObjectSource.realmGet$star());
        realmObjectCopy.realmSet$author(realmObjectSource.realmGet$author());

        // A null source list leaves the new object's list as created. Otherwise elements are
        // appended in source order: a section already in cache from earlier in this call is linked
        // as is, and every other one goes through cj.copyOrUpdate with the same update flag this
        // call received.
        RealmList<StrategySection> sectionsList = realmObjectSource.realmGet$sections();
        if (sectionsList != null) {
            RealmList<StrategySection> sectionsRealmList = realmObjectCopy.realmGet$sections();
            for (int i = 0; i < sectionsList.size(); i++) {
                StrategySection sectionsItem = sectionsList.get(i);
                StrategySection cachesection = (StrategySection) cache.get(sectionsItem);
                if (cachesection != null) {
                    sectionsRealmList.add(cachesection);
                } else {
                    sectionsRealmList.add(cj.copyOrUpdate(realm, sectionsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Places a Strategy in realm. A proxy that already belongs to a Realm is either rejected, when
     * its c differs from realm.c, or returned unchanged, when the g() values are equal. Anything
     * else is looked up in cache and then, if cacheTimer is true, by primary key. A found row is
     * wrapped in a new ch and overwritten by update; no row, or cacheTimer false, falls through to
     * copy.
     */
    public static Strategy copyOrUpdate(Realm realm, Strategy onRead, boolean cacheTimer, Map<RealmModel, RealmObjectProxy> cache) {
        if (onRead instanceof RealmObjectProxy && ((RealmObjectProxy) onRead).d().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) onRead).d().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.g().equals(realm.g())) {
                return onRead;
            }
        }

        // Fetched before the cache check so it is at hand if a row is found; the cache-hit path
        // returns without using it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(onRead);
        if (cachedRealmObject != null) {
            return (Strategy) cachedRealmObject;
        }

        Strategy realmObject = null;
        boolean canUpdate = cacheTimer;
        if (canUpdate) {
            Table table = realm.getTable(Strategy.class);
            long pkColumnIndex = table.d();
            String value_id = ((ci) onRead).realmGet$id();
            long rowIndex;
            // A null id is looked up with table.k and any other value with table.a; -1 means no
            // row holds this key.
            if (value_id == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value_id);
            }
            if (rowIndex != -1L) {
                try {
                    // The context has to be set before new ch() so the new proxy can take the row
                    // from table.f(rowIndex) and the Strategy column info when its a() runs. The
                    // finally block runs objectContext.f() even if construction throws, so the
                    // context does not carry over to the next object on this thread.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(Strategy.class), false, Collections.<String> emptyList());
                    realmObject = new ch();
                    // Cached before update runs, so sections that lead back to onRead reuse this
                    // proxy.
                    cache.put(onRead, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: cacheTimer true and a row with the same id present leads to update. cacheTimer
        // true with no such row, or cacheTimer false, leads to copy, which still receives the
        // original cacheTimer so that nested sections follow it.
        if (canUpdate) {
            return update(realm, realmObject, onRead, cache);
        } else {
            return copy(realm, onRead, cacheTimer, cache);
        }
    }

    /**
     * Writes object into realm by primary key with native Table calls and returns its row index,
     * without building proxies. Here cache maps each written object to its row index, so section
     * rows are shared across calls that pass the same map.
     */
    public static long insertOrUpdate(Realm realm, Strategy object, Map<RealmModel, Long> cache) {
        // An object already managed by this same Realm (equal g()) is not rewritten; its current
        // row index is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(Strategy.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(Strategy.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ci) object).realmGet$id();
        long rowIndex;
        // When no row matches the key (-1), OsObject.b makes one for primaryKeyValue. An existing
        // row is therefore overwritten field by field, and a new row is filled in exactly the same
        // way.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // Cached before the sections are walked, so a section that refers back, or a later batch
        // entry for the same object, resolves to this row index without a second write.
        cache.put(object, rowIndex);
        // Every native write passes false as its last argument; int fields widen to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, ((ci) object).realmGet$character(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((ci) object).realmGet$type(), false);
        String realmGet$img = ((ci) object).realmGet$img();
        // nativeSetString is only ever called with a non-null value; null strings go through
        // nativeSetNull instead.
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
        }
        String realmGet$subject = ((ci) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$summary = ((ci) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((ci) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((ci) object).realmGet$votes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((ci) object).realmGet$comments(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((ci) object).realmGet$stars(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((ci) object).realmGet$visit(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.topIndex, rowIndex, ((ci) object).realmGet$top(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hotIndex, rowIndex, ((ci) object).realmGet$hot(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((ci) object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ci) object).realmGet$version(), false);
        String realmGet$href = ((ci) object).realmGet$href();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((ci) object).realmGet$vote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((ci) object).realmGet$star(), false);
        String realmGet$author = ((ci) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, rowIndex, false);
        }
        // The link list is emptied with nativeClear before it is refilled, so afterwards it holds
        // exactly the source's sections in order, and a null source list leaves it empty. Example:
        // stored links to three sections and a source with one section end with a single link.
        long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
        LinkView.nativeClear(sectionsNativeLinkViewPtr);
        RealmList<StrategySection> sectionsList = ((ci) object).realmGet$sections();
        if (sectionsList != null) {
            for (Iterator<StrategySection> sectionsIterator = sectionsList.iterator(); sectionsIterator.hasNext();) {
                StrategySection sectionsItem = sectionsIterator.next();
                // A section seen earlier in this call reuses its row index from cache; otherwise
                // cj.insertOrUpdate supplies one. A section listed twice is linked twice.
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    cacheItemIndexsections = cj.insertOrUpdate(realm, sectionsItem, cache);
                }
                LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of the method above. The table, native pointer, column info and key column are
     * resolved once for the whole iterator, and each element is cast to Strategy, so the iterator
     * must yield only Strategy objects. Nothing is returned; the row indices end up in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Strategy.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(Strategy.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            Strategy object = (Strategy) objects.next();
            // Objects already in cache, including repeats within this iterator, are skipped
            // entirely, so the values from the first occurrence win.
            if (!cache.containsKey(object)) {
                // A managed object of this Realm is recorded with its own row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
                        && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).d().b().c());
                    continue;
                }
                String primaryKeyValue = ((ci) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A missing key creates the row through OsObject.b, exactly as in the
                    // single-object version.
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, ((ci) object).realmGet$character(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((ci) object).realmGet$type(), false);
                String realmGet$img = ((ci) object).realmGet$img();
                if (realmGet$img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgIndex, rowIndex, realmGet$img, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgIndex, rowIndex, false);
                }
                String realmGet$subject = ((ci) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }
                String realmGet$summary = ((ci) object).realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((ci) object).realmGet$time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.votesIndex, rowIndex, ((ci) object).realmGet$votes(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, ((ci) object).realmGet$comments(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.starsIndex, rowIndex, ((ci) object).realmGet$stars(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.visitIndex, rowIndex, ((ci) object).realmGet$visit(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.topIndex, rowIndex, ((ci) object).realmGet$top(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hotIndex, rowIndex, ((ci) object).realmGet$hot(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((ci) object).realmGet$removed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ci) object).realmGet$version(), false);
                String realmGet$href = ((ci) object).realmGet$href();
                if (realmGet$href != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hrefIndex, rowIndex, realmGet$href, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hrefIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.voteIndex, rowIndex, ((ci) object).realmGet$vote(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.starIndex, rowIndex, ((ci) object).realmGet$star(), false);
                String realmGet$author = ((ci) object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, rowIndex, false);
                }
                // Same clear-then-append refill of the sections links as the single-object
                // version, using the same shared cache.
                long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
                LinkView.nativeClear(sectionsNativeLinkViewPtr);
                RealmList<StrategySection> sectionsList = ((ci) object).realmGet$sections();
                if (sectionsList != null) {
                    for (Iterator<StrategySection> sectionsIterator = sectionsList.iterator(); sectionsIterator.hasNext();) {
                        StrategySection sectionsItem = sectionsIterator.next();
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = cj.insertOrUpdate(realm, sectionsItem, cache);
                        }
                        LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
                    }
                }
            }
        }
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. The id column is left alone because the row was found by that key.
     */
    static Strategy update(Realm realm, Strategy realmObject, Strategy newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ci realmObjectTarget = (ci) realmObject;
        ci realmObjectSource = (ci) newObject;
        realmObjectTarget.realmSet$character(realmObjectSource.realmGet$character());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$img(realmObjectSource.realmGet$img());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$summary(realmObjectSource.realmGet$summary());
        realmObjectTarget.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectTarget.realmSet$votes(realmObjectSource.realmGet$votes());
        realmObjectTarget.realmSet$comments(realmObjectSource.realmGet$comments());
        realmObjectTarget.realmSet$stars(realmObjectSource.realmGet$stars());
        realmObjectTarget.realmSet$visit(realmObjectSource.realmGet$visit());
        realmObjectTarget.realmSet$top(realmObjectSource.realmGet$top());
        realmObjectTarget.realmSet$hot(realmObjectSource.realmGet$hot());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$href(realmObjectSource.realmGet$href());
        realmObjectTarget.realmSet$vote(realmObjectSource.realmGet$vote());
        realmObjectTarget.realmSet$star(realmObjectSource.realmGet$star());
        realmObjectTarget.realmSet$author(realmObjectSource.realmGet$author());
        RealmList<StrategySection> sectionsList = realmObjectSource.realmGet$sections();
        RealmList<StrategySection> sectionsRealmList = realmObjectTarget.realmGet$sections();
        // The target list is cleared before the source is walked, so a null source list leaves the
        // target with no sections.
        sectionsRealmList.clear();
        if (sectionsList != null) {
            for (int i = 0; i < sectionsList.size(); i++) {
                StrategySection sectionsItem = sectionsList.get(i);
                StrategySection cachesection = (StrategySection) cache.get(sectionsItem);
                if (cachesection != null) {
                    sectionsRealmList.add(cachesection);
                } else {
                    // Unlike copy, which passes its own flag along, this always passes true to
                    // cj.copyOrUpdate, in keeping with the update path that led here.
                    sectionsRealmList.add(cj.copyOrUpdate(realm, sectionsItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Strategy = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{character:");
        stringBuilder.append(realmGet$character());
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
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append(realmGet$votes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments());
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
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sections:");
        stringBuilder.append("RealmList<StrategySection>[").append(realmGet$sections().size()).append("]");
        stringBuilder.append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public ProxyState<?> d() {
        return onRead;
    }

    @Override
    public int hashCode() {
        String realmName = onRead.a().g();
        String tableName = onRead.b().b().j();
        long rowIndex = onRead.b().c();

        int hashCode = 17;
        hashCode = 31 * hashCode + ((realmName != null) ? realmName.hashCode() : 0);
        hashCode = 31 * hashCode + ((tableName != null) ? tableName.hashCode() : 0);
        hashCode = 31 * hashCode + (int) (rowIndex ^ (rowIndex >>> 32));
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch aStrategy = (ch) o;

        String realmName = onRead.a().g();
        String otherRealmName = aStrategy.onRead.a().g();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = onRead.b().b().j();
        String otherTableName = aStrategy.onRead.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (onRead.b().c() != aStrategy.onRead.b().c()) return false;

        return true;
    }

    /**
     * Column indices for the 20 Strategy fields, one long each. They are looked up by name and
     * type when built from a table; the copy constructor and the two-argument a duplicate all 20
     * values.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long characterIndex;
        long typeIndex;
        long imgIndex;
        long subjectIndex;
        long summaryIndex;
        long timeIndex;
        long votesIndex;
        long commentsIndex;
        long starsIndex;
        long visitIndex;
        long topIndex;
        long hotIndex;
        long removedIndex;
        long versionIndex;
        long hrefIndex;
        long voteIndex;
        long starIndex;
        long authorIndex;
        long sectionsIndex;

        a_2(SharedRealm realm, Table table) {
            // super(20) matches the number of index fields here and the number of fields that
            // validateTable checks.
            super(20);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.characterIndex = a(table, "character", RealmFieldType.INTEGER);
            this.typeIndex = a(table, "type", RealmFieldType.INTEGER);
            this.imgIndex = a(table, "img", RealmFieldType.STRING);
            this.subjectIndex = a(table, "subject", RealmFieldType.STRING);
            this.summaryIndex = a(table, "summary", RealmFieldType.STRING);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.votesIndex = a(table, "votes", RealmFieldType.INTEGER);
            this.commentsIndex = a(table, "comments", RealmFieldType.INTEGER);
            this.starsIndex = a(table, "stars", RealmFieldType.INTEGER);
            this.visitIndex = a(table, "visit", RealmFieldType.INTEGER);
            this.topIndex = a(table, "top", RealmFieldType.BOOLEAN);
            this.hotIndex = a(table, "hot", RealmFieldType.BOOLEAN);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
            this.hrefIndex = a(table, "href", RealmFieldType.STRING);
            this.voteIndex = a(table, "vote", RealmFieldType.BOOLEAN);
            this.starIndex = a(table, "star", RealmFieldType.BOOLEAN);
            this.authorIndex = a(table, "author", RealmFieldType.STRING);
            this.sectionsIndex = a(table, "sections", RealmFieldType.LIST);
        }

        a_2(ColumnInfo src, boolean mutable) {
            // Copy constructor: super receives the mutability flag, then a(src, this) fills every
            // index field from src.
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ch.a_2(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ch.a_2 src = (ch.a_2) rawSrc;
            final ch.a_2 dst = (ch.a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.characterIndex = src.characterIndex;
            dst.typeIndex = src.typeIndex;
            dst.imgIndex = src.imgIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.summaryIndex = src.summaryIndex;
            dst.timeIndex = src.timeIndex;
            dst.votesIndex = src.votesIndex;
            dst.commentsIndex = src.commentsIndex;
            dst.starsIndex = src.starsIndex;
            dst.visitIndex = src.visitIndex;
            dst.topIndex = src.topIndex;
            dst.hotIndex = src.hotIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
            dst.hrefIndex = src.hrefIndex;
            dst.voteIndex = src.voteIndex;
            dst.starIndex = src.starIndex;
            dst.authorIndex = src.authorIndex;
            dst.sectionsIndex = src.sectionsIndex;
        }
    }

}
