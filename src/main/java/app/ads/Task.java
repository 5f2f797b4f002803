package app.ads;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.y_2;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.ui.views.ControlsContainerView;

import ads.vast.JsonMapper;

import io.requery.meta.a_2;
import io.requery.meta.n_2;
import io.requery.sql.Keyword;
import io.requery.sql.TableCreationMode;
import io.requery.sql.c1_2;
import io.requery.sql.i_2;
import io.requery.sql.v0_2;
import io.requery.sql.w0_2;

import query.QueryContext;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ads2.ActionRunnable;

import controls.ControlsHandler;
import controls.ControlsModel;

import database.CursorQuery;

import descriptors.Classifier;

import events.Callback;

import expression.NamedExpression;

import player.CaptionTrackInfo;

import resolve.PartProvider;

import app.transport2.PollingTransport;
import transport.Request;
import app.transport2.RequestOptions;
import app.transport2.SendListener;

import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2;

import player.ui.UiComponentRegistry;

import util.Transformer;

/**
 * One class serves several roles, chosen by kind. What owner, target and state hold depends on
 * which constructor set them.
 */
public final class Task implements ControlsHandler, v0_2, Callback {

    public final int kind;
    public final Object owner;
    public final Object target;
    public Object state;

    public Task(Object owner, int kind, Object target, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        // Kind 1 posts work to the Handler held in target. Every other kind flips the model's
        // active flag.
        switch (kind) {
            case 1:
                final JsonMapper mapper = new JsonMapper(20);
                final Task task = this;
                ((Handler) target).post(new ActionRunnable(5, task, mapper));
                return;

            default:
                final ControlsModel model = (ControlsModel) state;
                model.listener.setActive(!model.active);
                return;
        }
    }

    @Override
    public final void stop() {
        ((ControlsModel) state).listener.setRunning(false);
    }

    @Override
    public final void start() {
        ((ControlsModel) state).listener.setRunning(true);
    }

    @Override
    public final void call(Object s) {
        // Sends the data as a POST body with the transport's headers. The Runnable in target is
        // run on success.
        final PollingTransport transport = (PollingTransport) owner;
        final String data = (String) s;
        final Runnable callback = (Runnable) target;
        final RequestOptions options = new RequestOptions();
        options.method = "POST";
        options.body = data;
        options.headers = transport.headers;
        final Request request = transport.createRequest(options);
        request.on("success", new io.socket.engineio.client.g_2(callback, 2));
        request.on("error", new SendListener(transport, 2));
        request.send();
    }

    @Override
    public final void release() {
        ((ControlsModel) state).listener.release();
    }

    @Override
    public final void openUrl() {
        final String url = ((ControlsModel) state).clickThroughUrl;
        // A null or empty URL returns before the listener is told of the click.
        if (url == null || ((ControlsModel) state).clickThroughUrl.isEmpty()) {
            return;
        }
        ((ControlsModel) state).listener.onOpenUrl();
        final String link = ((ControlsModel) state).clickThroughUrl;
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link.startsWith("//") ? "https:".concat(link) : link));
        // This is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed when the view's context is not an
        // Activity.
        intent.addFlags(268435456);
        ((FrameLayout) owner).getContext().startActivity(intent);
        // Playback is paused only if it is currently playing.
        if (((CaptionTrackInfo) target).getState() == PlayerState.PLAYING) {
            ((ControlsModel) state).listener.pause();
        }
    }

    @Override
    public final boolean canHandle() {
        return ((ControlsModel) state).toggleControl.canHandle();
    }

    @Override
    public final void toggle() {
        if (((ControlsModel) state).toggleControl.isOn()) {
            ((ControlsModel) state).toggleControl.turnOff();
        } else {
            ((ControlsModel) state).toggleControl.turnOn();
        }
    }

    // Adds the model's columns that the existing SQLite tables do not have yet.
    public final void addMissingColumns(Connection connection, c1_2 modifier) {
        modifier.w(connection, (TableCreationMode) state, false);
        final i_2 configuration = (i_2) owner;
        final Transformer columnTransformer = configuration.q();
        final Transformer tableTransformer = configuration.n();
        final ArrayList<a_2> columns = new ArrayList<>();
        final Iterator<n_2> iterator = configuration.e().a().iterator();
        while (iterator.hasNext()) {
            final n_2 type = iterator.next();
            if (type.c()) {
                continue;
            }
            String tableName;
            tableName = type.getName();
            if (tableTransformer != null) tableName = (String) tableTransformer.apply(tableName);
            final Cursor cursor = (Cursor) ((Transformer) target).apply("PRAGMA table_info(" + tableName + ")");
            // Keyed by the column name after transformation, so it matches the names SQLite
            // reports. It keeps declaration order. After existing names are removed, the entries
            // left are the columns to add.
            final LinkedHashMap<Object, a_2> linkedHashMap = new LinkedHashMap<Object, a_2>();
            for (final a_2 attribute : (Set<a_2>) type.U()) {
                if (!attribute.n() || attribute.N()) {
                    if (columnTransformer == null) linkedHashMap.put(attribute.getName(), attribute);
                    else linkedHashMap.put(columnTransformer.apply(attribute.getName()), attribute);
                }
            }
            // A table that does not exist yet returns no rows, so all of its columns count as
            // missing.
            if (cursor.getCount() > 0) {
                final int columnIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    linkedHashMap.remove(cursor.getString(columnIndex));
                }
            }
            // Each cursor is closed before the next table is queried.
            cursor.close();
            columns.addAll(linkedHashMap.values());
        }
        Collections.sort(columns, new androidx.constraintlayout.core.i_2(this, 5));
        for (final a_2 column : columns) {
            NamedExpression table = column.g();
            w0_2 builder = modifier.u();
            builder.k(Keyword.ALTER, Keyword.TABLE);
            builder.n(table.getName());
            // Columns with N() set take another path. When modifier.g.d() holds, it runs two ALTER
            // TABLE statements: ADD COLUMN first, then a second ADD for the same column.
            if (column.N()) {
                if (modifier.g.d()) {
                    builder.k(Keyword.ADD, Keyword.COLUMN);
                    modifier.j(builder, column, true);
                    modifier.y(connection, builder);
                    builder = modifier.u();
                    builder.k(Keyword.ALTER, Keyword.TABLE);
                    builder.n(table.getName());
                    builder.k(Keyword.ADD);
                    modifier.l(builder, column, false, false);
                } else {
                    builder = modifier.u();
                    builder.k(Keyword.ALTER, Keyword.TABLE);
                    builder.n(table.getName());
                    builder.k(Keyword.ADD);
                    modifier.l(builder, column, false, true);
                }
            } else {
                builder.k(Keyword.ADD, Keyword.COLUMN);
                modifier.j(builder, column, false);
            }
            modifier.y(connection, builder);
            // The index is named after the column plus "_index", so a column "email" gets
            // "email_index".
            if (column.Q() && !column.I()) {
                final TableCreationMode mode = (TableCreationMode) state;
                final w0_2 indexBuilder = modifier.u();
                c1_2.o(indexBuilder, column.getName() + "_index", Collections.singleton(column), column.g(), mode);
                modifier.y(connection, indexBuilder);
            }
        }
        final TableCreationMode mode = (TableCreationMode) state;
        // Runs only after every column has been added.
        for (final n_2 type : (ArrayList<n_2>) modifier.A()) {
            modifier.p(connection, mode, type);
        }
    }

    /**
     * Every kind delegates to appendCondition.
     */
    @Override
    public final void k(w0_2 builder, Object value) {
        switch (kind) {
            case 7:
                appendCondition(builder, (NamedExpression) value);
                return;

            case 8:
                appendCondition(builder, (NamedExpression) value);
                return;

            case 9:
                appendCondition(builder, (NamedExpression) value);
                return;

            case 10:
                appendCondition(builder, (NamedExpression) value);
                return;

            case 11:
                appendCondition(builder, (NamedExpression) value);
                return;

            default:
                appendCondition(builder, (NamedExpression) value);
                return;
        }
    }

    /**
     * Same fields as the first constructor, with the arguments in a different order.
     */
    public Task(Object state, Object owner, Object target, int kind) {
        this(owner, kind, target, state);
    }

    public Task(p_2 finder, PartProvider provider) {
        this.kind = 15;
        this.owner = finder;
        this.target = provider;
        this.state = new ConcurrentHashMap<>();
    }

    /**
     * Each placeholder is written together with its parameter, so bind order matches placeholder
     * order. The value comes from the map in target and may be null if the expression is absent.
     */
    public final void appendCondition(w0_2 builder, NamedExpression expression) {
        switch (kind) {
            case 7:
                builder.c("?", false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                break;

            case 8:
                builder.c("?", false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                break;

            case 9:
                builder.c("?", false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                break;

            case 10:
                // Kind 10 writes "? name". The default case writes "? AS name".
                builder.c("? ", false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                builder.c(expression.getName(), false);
                break;

            case 11:
                builder.c("?", false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                break;

            default:
                builder.c("? ", false);
                builder.k(Keyword.AS);
                builder.c(expression.getName(), false);
                ((QueryContext) owner).parameters().add(expression, ((Map<NamedExpression, Object>) target).get(expression));
                break;
        }
    }

    public Task(ControlsContainerView view, Handler handler, UiComponentRegistry registry, y_2 lifecycleOwner) {
        this.kind = 1;
        this.owner = registry;
        this.target = handler;
        // Kind 1: the registry is in owner, the Handler in target and a new com.facebook.i_2 in
        // state.
        this.state = new com.facebook.i_2(view, registry.groupComponents, new JsonMapper(19), lifecycleOwner);
    }

    public Task(com.longtailvideo.jwplayer.core.g_2 player) {
        this.kind = 4;
        this.owner = new ArrayList<>();
        this.target = player;
    }

    /**
     * state is left null for kinds 2 and 4.
     */
    public Task(Handler handler) {
        this.kind = 2;
        this.owner = new ArrayList<>();
        this.target = handler;
    }

    public Task(i_2 configuration, CursorQuery query, TableCreationMode mode) {
        this.kind = 6;
        this.owner = configuration;
        this.target = query;
        // A null mode falls back to CREATE_NOT_EXISTS, which the casts of state in
        // addMissingColumns rely on.
        this.state = mode == null ? TableCreationMode.CREATE_NOT_EXISTS : mode;
    }

    public Task(Classifier classifier, List arguments, Task outer) {
        this.kind = 14;
        this.owner = classifier;
        this.target = arguments;
        this.state = outer;
    }
}
