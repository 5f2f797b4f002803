/*
 * Turns one integer kind, fixed at construction in field a, into one of many small behaviors. Each
 * public method switches on that kind and falls back to a default branch for kinds it does not
 * list. Method a writes SQL for delete, insert, limit, select and where elements, and hands
 * map-based updates and upserts to m, which emits UPDATE, MERGE, ON DUPLICATE KEY, ON CONFLICT or
 * INSERT OR REPLACE text. Method g writes identity column definitions, apply wraps query results
 * or turns a Connection into a platform through j, and static k builds the invoke descriptor of a
 * function class. Several SQL branches pass this instance and the Output to helper callbacks that
 * are used while columns or values are listed.
 */
package io.reactivex.internal.functions;

import annotations.AnnotationSet;
import annotations.EmptyAnnotations;

import appenders.ColumnAppender;

import callbacks.Callback;

import com.facebook.i_2;

import descriptorimpl.ValueParamDescriptor;

import descriptors.AdContainer;
import descriptors.EmptySource;
import descriptors.ReceiverParam;
import descriptors.SourceInfo;
import descriptors.TypeParamDescriptor;

import elements.ColumnResources;
import elements.DeleteElement;
import elements.InsertElement;
import elements.LimitElement;
import elements.SelectElement;
import elements.WhereCondition;
import elements.WhereElement;

import functional.Acceptor;
import functional.Mapper;
import functional.Receiver;
import functional.Transformer;

import functiontypes.FunctionTypeClass;
import functiontypes.InvokeDescriptor;

import generators.Generator;
import generators.Output;

import io.requery.query.Operator;
import io.requery.query.element.InsertType;
import io.requery.sql.Keyword;
import io.requery.sql.f0_2;
import io.requery.sql.o1_2;
import io.requery.sql.w0_2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.g0_2;
import kotlin.collections.q_2;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.j0_2;

import persistence.ObjectCache;
import persistence.PersistenceError;

import platforms.GeneralSqlPlatform;
import platforms.JavaDbPlatform;
import platforms.PostgresOraclePlatform;

import queries.ContentListTypes;
import queries.QueryResult;
import queries.QueryScalar;

import reactive.ObservableResult;
import reactive.ObservableScalar;

import streams.StreamSubscription;

import app.ads.Task;

import app.wrapper.TaggedWrapper;

public class a_2 implements Transformer, Acceptor, Mapper, Receiver, ObjectCache, Callback, f0_2, o1_2, Generator {
    /**
     * Kind read by every switch below. Every constructor ends in a_2(int), so this is the only
     * place it is set; for example new a_2() stores 16, which selects the MERGE branch of m.
     */
    public int a;

    /**
     * The model argument is not read. The kind is always 22, which a routes through its default
     * case to the INSERT OR REPLACE branch of m.
     */
    public a_2(io.piano.android.cxense.model.a_2 model)
    {
        this(22);
    }

    // Kinds other than 20 and 21 fall back to 19.
    public a_2(int kind, int unused)
    {
        // For example, kind 20 stays 20, while kind 5 becomes 19, which makes f return true and g
        // write serial.
        this(kind == 20 ? 20 : kind == 21 ? 21 : 19);
    }

    /**
     * The argument is ignored. Kind 17 selects the ON DUPLICATE KEY UPDATE form of m.
     */
    public a_2(Object unused)
    {
        this(17);
    }

    // Kinds outside 26..29 fall back to 25.
    public a_2(int kind, Object unused)
    {
        // For example, 27 stays 27, while 30 or 3 become 25. The second argument is ignored.
        this(kind < 26 || kind > 29 ? 25 : kind);
    }

    public a_2()
    {
        // Kind 16 selects the MERGE ... KEY form of m.
        this(16);
    }

    public a_2(int kind)
    {
        a = kind;
    }

    // Builds the abstract invoke descriptor of a function class, with one value parameter per leading "in" type parameter.
    public static InvokeDescriptor k(FunctionTypeClass functionClass, boolean flag)
    {
        CallableMemberDescriptor.Kind kind = CallableMemberDescriptor.Kind.DECLARATION;
        InvokeDescriptor descriptor = new InvokeDescriptor(functionClass, null, kind, flag);
        ReceiverParam dispatchReceiverParameter = functionClass.thisAsReceiver();
        List emptyList = q_2.j();
        List emptyList1 = q_2.j();
        // Only the leading run of type parameters with in variance is kept, because the loop stops
        // at the first other one. For <in P1, in P2, out R> it keeps P1 and P2, and any in
        // parameter after R would be dropped.
        List typeParameters = functionClass.parameters;
        ArrayList leadingParameters = new ArrayList<>();
        for (Object typeParameter : typeParameters) {
            if (((TypeParamDescriptor) typeParameter).variance() != Variance.IN_VARIANCE) {
                break;
            }
            leadingParameters.add(typeParameter);
        }
        Iterable iterableWithIndex = q_2.Z0(leadingParameters);
        ArrayList destination = new ArrayList<>(q_2.i1(iterableWithIndex));
        for (g0_2 indexedValue : (Iterable<g0_2>) iterableWithIndex) {
            int index = indexedValue.c();
            TypeParamDescriptor typeParameter = (TypeParamDescriptor) indexedValue.d();
            String parameterName = typeParameter.getName().b();
            String s;
            // T and E get fixed names. Any other name is lowercased with Locale.ROOT so that the
            // result does not depend on the default locale; for example, P1 becomes p1.
            if ("T".equals(parameterName)) {
                s = "instance";
            } else if ("E".equals(parameterName)) {
                s = "receiver";
            } else {
                s = parameterName.toLowerCase(Locale.ROOT);
            }
            AnnotationSet empty = EmptyAnnotations.INSTANCE;
            kotlin.reflect.jvm.internal.impl.name.h_2 name = kotlin.reflect.jvm.internal.impl.name.h_2.k(s);
            j0_2 defaultType = typeParameter.defaultType();
            SourceInfo source = EmptySource.INSTANCE;
            // Each parameter belongs to descriptor, takes its position from the indexed pairing
            // and its type from the type parameter's default type, and has no annotations and an
            // empty source.
            destination.add(new ValueParamDescriptor(descriptor, null, index, empty, name, defaultType, false, false, false, null, source));
        }
        // The return type is the default type of whichever parameter q_2.t0 selects from the full
        // type-parameter list, not from the leading run, and the modality is abstract.
        descriptor.initialize(null, dispatchReceiverParameter, emptyList, emptyList1, destination, ((TypeParamDescriptor) q_2.t0(typeParameters)).defaultType(), Modality.ABSTRACT, AdContainer.DEFAULT_VISIBILITY);
        descriptor.synthesizedParameterNames = true;
        return descriptor;
    }

    // Picks the platform from the database product name.
    public static i_2 j(Connection sqlDialect)
    {
        try
        {
            // Checks run in order with substring matching, and the first hit wins, so a name
            // containing two of these strings gets the earlier platform. The integer passed to
            // each platform picks its variant; for example, MySQL gets GeneralSqlPlatform(1) and
            // SQLite gets GeneralSqlPlatform(2).
            String prodName = sqlDialect.getMetaData().getDatabaseProductName();

            if (prodName.contains("PostgreSQL"))
            {
                return new PostgresOraclePlatform(1);
            }

            if (prodName.contains("SQLite"))
            {
                return new GeneralSqlPlatform(2);
            }

            if (prodName.contains("MySQL"))
            {
                return new GeneralSqlPlatform(1);
            }

            if (prodName.contains("H2"))
            {
                return new GeneralSqlPlatform(0);
            }

            if (prodName.contains("HSQL Database Engine"))
            {
                return new JavaDbPlatform(1);
            }

            if (prodName.contains("Apache Derby"))
            {
                return new JavaDbPlatform(0);
            }

            if (prodName.contains("Oracle"))
            {
                return new PostgresOraclePlatform(0);
            }

            // Names that match none of the checks get new i_2(14). Only a name containing
            // Microsoft SQL Server falls through to GeneralSqlPlatform(3).
            if (!prodName.contains("Microsoft SQL Server"))
            {
                return new i_2(14);
            }

            return new GeneralSqlPlatform(3);
        }
        catch (SQLException e)
        {
            // A metadata failure is rethrown wrapped in PersistenceError instead of as the checked
            // SQLException.
            throw new PersistenceError(e);
        }
    }

    @Override
    public void a(Output writer, Object value)
    {
        // Each kind casts value to the element type it expects, so a different element type throws
        // ClassCastException. Kinds 14, 16, 17 and 21, and every unlisted kind, treat value as a
        // column-to-value map and defer to m.
        switch(a) {
            case 9: {
                DeleteElement deleteVal = (DeleteElement)value;
                writer.builder();
                deleteVal.finish();
                break;
            }

            case 10: {
                InsertElement insert = (InsertElement)value;
                Map map = insert.values;
                // A null values map is treated like an empty one, so the checks below need no null
                // test.
                if (map == null) {
                    map = Collections.emptyMap();
                }
                InsertType v2 = insert.insertType;
                w0_2 writer1 = writer.builder();
                writer1.k(Keyword.INSERT, Keyword.INTO);
                writer.appendTables();
                // With no values, a VALUES insert becomes INSERT INTO table DEFAULT VALUES, while
                // other insert types write nothing after the table name.
                if (map.isEmpty()) {
                    if (v2 == InsertType.VALUES) {
                        writer1.k(Keyword.DEFAULT, Keyword.VALUES);
                    }
                } else {
                    writer1.l();
                    writer1.h(map.entrySet(), new TaggedWrapper(this, 17));
                    writer1.e();
                    writer1.m();
                    // The column list is written once. A VALUES insert then lists each value
                    // through the g_2 helper of kind 5; any other insert type appends
                    // insert.subQuery instead.
                    if (v2 == InsertType.VALUES) {
                        writer1.k(Keyword.VALUES);
                        writer1.l();
                        writer1.h(map.entrySet(), new io.requery.meta.g_2(this, writer, 5));
                        writer1.e();
                    } else {
                        writer.appendQuery(insert.subQuery);
                    }
                }
                break;
            }

            case 11:
                l(writer, (LimitElement)value);
                break;

            case 12: {
                SelectElement select = (SelectElement)value;
                w0_2 writer1 = writer.builder();
                writer1.k(Keyword.SELECT);
                // DISTINCT is written only when requested. A null or empty selection writes * so
                // that the select list is never blank.
                if (select.isDistinct()) {
                    writer1.k(Keyword.DISTINCT);
                }
                Set selected = select.selection();
                if (selected != null && !selected.isEmpty()) {
                    writer1.i(selected.iterator(), new io.requery.meta.g_2(this, writer, 6));
                } else {
                    writer1.c("*", false);
                }
                writer1.k(Keyword.FROM);
                writer.appendTables();
                break;
            }

            case 13: {
                ColumnResources operation = (ColumnResources)value;
                operation.resolve();
                break;
            }

            case 14:
                m(writer, (Map)value);
                break;

            case 15: {
                WhereElement having = (WhereElement)value;
                w0_2 writer1 = writer.builder();
                // prepare runs before conditions is read. WHERE is written only when at least one
                // condition exists, so an element with none adds no clause; conditions are
                // appended one by one in set iteration order.
                having.prepare();
                if (having.conditions() != null && having.conditions().size() > 0) {
                    writer1.k(Keyword.WHERE);
                    for(WhereCondition condition : (Set<WhereCondition>)having.conditions()) {
                        writer.appendCondition(condition);
                    }
                }
                break;
            }

            case 16:
                m(writer, (Map)value);
                break;

            case 17:
                m(writer, (Map)value);
                break;

            case 21:
                m(writer, (Map)value);
                break;

            default:
                m(writer, (Map)value);
        }
    }

    @Override
    public void g(w0_2 writer) {
        // Kind 7 writes GENERATED ALWAYS AS IDENTITY with START WITH 1 and INCREMENT BY 1, and
        // kind 19 writes the serial type name. Every other kind writes IDENTITY followed by the
        // two numbers 1 and 1. The default label sits above case 19, but Java still matches 19 to
        // its own case.
        switch(a) {
            case 7:
                writer.k(Keyword.GENERATED, Keyword.ALWAYS, Keyword.AS, Keyword.IDENTITY);
                writer.l();
                writer.k(Keyword.START, Keyword.WITH);
                writer.c(1, true);
                writer.f();
                writer.k(Keyword.INCREMENT, Keyword.BY);
                writer.c(1, true);
                writer.e();
                writer.m();
                break;

            default:
                writer.k(Keyword.IDENTITY);
                writer.l();
                writer.c(1, true);
                writer.f();
                writer.c(1, true);
                writer.e();
                break;

            case 19:
                writer.c("serial", false);
                break;
        }
    }

    public void l(Output writer, LimitElement limitVal) {
        w0_2 queryBuilder = writer.builder();
        Integer limit = limitVal.limit();
        // LIMIT and OFFSET are written only for a positive limit. For example, limit 0 with offset
        // 10 writes nothing, while limit 5 with a null offset writes LIMIT 5 alone.
        if (limit != null && limit > 0) {
            Integer offset = limitVal.offset();
            queryBuilder.k(Keyword.LIMIT);
            queryBuilder.c(limit, true);
            if (offset != null) {
                queryBuilder.k(Keyword.OFFSET);
                queryBuilder.c(offset, true);
            }
        }
    }

    /**
     * Branches 16 and 21 and the default branch read the table from the first key, so they need a
     * non-empty map or iterator().next() throws NoSuchElementException. Each column and value list
     * follows the map's key iteration order, which stays the same across the repeated keySet calls
     * while the map is unchanged.
     */
    public final void m(Output writer, Map valuesVal) {
        switch(a) {
            case 14:
                w0_2 queryBuilder = writer.builder();
                queryBuilder.k(Keyword.UPDATE);
                writer.appendTables();
                queryBuilder.k(Keyword.SET);
                // count puts a comma before each pair after the first, so two entries give col1 =
                // v1 , col2 = v2. Each key serves both as the column and as the target passed to
                // appendValue.
                int count = 0;
                for(Map.Entry setValue : (Set<Map.Entry>)valuesVal.entrySet()) {
                    if (count > 0) {
                        queryBuilder.c(",", false);
                    }
                    writer.appendColumn((ContentListTypes)setValue.getKey());
                    writer.appendOperator(Operator.EQUAL);
                    writer.appendValue((ContentListTypes)setValue.getKey(), setValue.getValue());
                    count++;
                }
                break;

            case 16:
                queryBuilder = writer.builder();
                Set keys = valuesVal.keySet();
                io.requery.meta.n_2 table = ((io.requery.meta.a_2)keys.iterator().next()).g();
                Set keysVal = table.S();
                // Without declared keys, all columns identify the row.
                Set keyColumns = keysVal.isEmpty() ? table.U() : keysVal;

                // Shape: MERGE INTO table (columns) KEY (key columns) SELECT values FROM DUAL,
                // where the values are written by the Task callback of kind 8.
                queryBuilder.k(Keyword.MERGE);
                queryBuilder.k(Keyword.INTO);
                queryBuilder.o(valuesVal.keySet());
                queryBuilder.l();
                queryBuilder.j(valuesVal.keySet());
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.KEY);
                queryBuilder.l();
                queryBuilder.i(keyColumns.iterator(), new io.requery.sql.t0_2(queryBuilder, 2));
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.SELECT);
                queryBuilder.h(valuesVal.keySet(), new Task(this, writer, valuesVal, 8));
                queryBuilder.m();
                queryBuilder.k(Keyword.FROM);
                queryBuilder.c("DUAL", false);
                break;

            case 17:
                queryBuilder = writer.builder();
                // Shape: INSERT INTO table (columns) VALUES (values) ON DUPLICATE KEY UPDATE,
                // followed by per-column assignments from the TaggedWrapper of kind 18.
                queryBuilder.k(Keyword.INSERT, Keyword.INTO);
                queryBuilder.o(valuesVal.keySet());
                queryBuilder.l();
                queryBuilder.j(valuesVal.keySet());
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.VALUES);
                queryBuilder.l();
                queryBuilder.h(valuesVal.keySet(), new Task(this, writer, valuesVal, 9));
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.ON, Keyword.DUPLICATE, Keyword.KEY, Keyword.UPDATE);
                queryBuilder.h(valuesVal.keySet(), new TaggedWrapper(this, 18));
                break;

            case 21:
                queryBuilder = writer.builder();

                keysVal = valuesVal.keySet();
                table = ((io.requery.meta.a_2)keysVal.iterator().next()).g();

                queryBuilder.k(Keyword.INSERT, Keyword.INTO);
                queryBuilder.o(valuesVal.keySet());
                queryBuilder.l();
                queryBuilder.j(valuesVal.keySet());
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.VALUES);
                queryBuilder.l();
                queryBuilder.h(valuesVal.keySet(), new Task(this, writer, valuesVal, 11));
                queryBuilder.e();
                queryBuilder.m();
                // The conflict target is the column set from table.S(). The assignments after DO
                // UPDATE SET come from the TaggedWrapper of kind 20.
                queryBuilder.k(Keyword.ON, Keyword.CONFLICT);
                queryBuilder.l();
                queryBuilder.i(((Set)table.S()).iterator(), new io.requery.sql.t0_2(queryBuilder, 2));
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(Keyword.DO, Keyword.UPDATE, Keyword.SET);
                queryBuilder.h(valuesVal.keySet(), new TaggedWrapper(this, 20));
                break;

            default:
                queryBuilder = writer.builder();

                keysVal = valuesVal.keySet();
                table = ((io.requery.meta.a_2)keysVal.iterator().next()).g();

                // Shape: INSERT OR REPLACE INTO table (columns) SELECT ... FROM (SELECT values) AS
                // next LEFT JOIN (SELECT columns FROM table) AS prev ON prev and next compared on
                // table.m0().
                queryBuilder.k(Keyword.INSERT, Keyword.OR, Keyword.REPLACE, Keyword.INTO);
                queryBuilder.o(valuesVal.keySet());
                queryBuilder.l();
                queryBuilder.h(valuesVal.keySet(), new ColumnAppender(0));
                queryBuilder.e();
                queryBuilder.m();
                // keywords1 keeps SELECT for both inner selects, while k is reused to hold FROM
                // and later AS. Each array is passed as the varargs of k.
                Keyword[] k = new Keyword[1];
                Keyword[] keywords1 = new Keyword[1];
                Keyword[] keywords2 = new Keyword[1];
                Keyword keyword1 = Keyword.SELECT;
                keywords2[0] = keyword1;
                keywords1[0] = keyword1;
                queryBuilder.k(keywords2);
                queryBuilder.h(valuesVal.keySet(), new ColumnAppender(1));
                k[0] = Keyword.FROM;
                queryBuilder.k(k);
                queryBuilder.l();
                k[0] = keyword1;
                queryBuilder.k(keywords1);
                queryBuilder.h(valuesVal.keySet(), new Task(this, writer, valuesVal, 12));
                queryBuilder.e();
                queryBuilder.m();
                k[0] = Keyword.AS;
                queryBuilder.k(k);
                queryBuilder.c("next", false);
                queryBuilder.m();
                queryBuilder.k(Keyword.LEFT, Keyword.JOIN);
                queryBuilder.l();
                queryBuilder.k(keywords1);
                queryBuilder.j(valuesVal.keySet());
                queryBuilder.k(Keyword.FROM);
                queryBuilder.n(table.getName());
                queryBuilder.e();
                queryBuilder.m();
                queryBuilder.k(k);
                queryBuilder.c("prev", false);
                queryBuilder.m();
                queryBuilder.k(Keyword.ON);
                queryBuilder.a("prev", table.m0());
                queryBuilder.c(" = ", false);
                queryBuilder.a("next", table.m0());
                break;
        }
    }

    /**
     * Requests Long.MAX_VALUE, which Reactive Streams treats as unbounded demand, so items are
     * delivered without further request calls.
     */
    @Override
    public final void accept(Object obj)
    {
        ((StreamSubscription)obj).request(Long.MAX_VALUE);
    }

    @Override
    public final Object apply(Object obj)
    {
        // Kind 2 returns its input unchanged, and kinds 5 and 6 wrap it in ObservableResult or
        // ObservableScalar. Any other kind treats the input as a Connection and returns the
        // platform chosen by j.
        switch (a)
        {
            case 2:
                return obj;
            case 5:
                return new ObservableResult((QueryResult)obj);
            case 6:
                return new ObservableScalar((QueryScalar)obj);
            default:
                return j((Connection)obj);
        }
    }

    /**
     * The cache-style methods b, c, clear, d and e store nothing: writes and clear are ignored, d
     * reports false, and e returns null for any type, so every lookup misses.
     */
    @Override
    public final void b(Object a, Object b, Class ignoredType)
    {
    }

    @Override
    public final void c(Class ignoredValue, Object ignoredType)
    {
    }

    @Override
    public final void clear()
    {
    }

    @Override
    public final boolean d()
    {
        return false;
    }

    @Override
    public final Object e(Class type, Object globalType)
    {
        return null;
    }

    @Override
    public final boolean f()
    {
        // Only kind 19, the same kind for which g writes serial, reports true.
        switch (a)
        {
        default:
            return false;
        case 19:
            return true;
        }
    }

    @Override
    public final String h()
    {
        // Kind 8 gives no name; every other kind gives the column name xmin.
        switch (a)
        {
        case 8:
            return null;

        default:
            return "xmin";
        }
    }

    @Override
    public final boolean i()
    {
        // True only for kind 8, the one kind for which h returns null.
        switch (a)
        {
        default:
            return false;
        case 8:
            return true;
        }
    }

    @Override
    public final String toString()
    {
        // Only kind 2 has a custom name, matching its identity behavior in apply; all other kinds
        // use Object.toString.
        switch (a)
        {
        case 2:
            return "IdentityFunction";
        }
        return super.toString();
    }
}
