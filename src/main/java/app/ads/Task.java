/*
 * Combines several unrelated behaviours in one class, chosen by kind, and reuses owner, target and
 * state as untyped slots whose meaning depends on the constructor used. As a controls handler,
 * each control method reads state as a ControlsModel and forwards to its listener or toggle
 * control. call sends a string as a POST body through the PollingTransport in owner, and
 * addMissingColumns compares a Configuration's entity model with SQLite table_info rows. append
 * writes bound placeholders into a QueryBuilder, and each method casts the slots to the types it
 * needs.
 */
package app.ads;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.ui.views.ControlsContainerView;

import ads.vast.JsonMapper;

import io.requery.meta.Attribute;
import io.requery.meta.Type;
import io.requery.query.Expression;
import io.requery.sql.Keyword;
import io.requery.sql.TableCreationMode;
import io.requery.sql.Configuration;
import io.requery.sql.QueryBuilder;
import io.requery.sql.SchemaModifier;
import io.requery.sql.gen.Output;
import io.requery.util.function.Function;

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

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;

import events.Callback;

import captions.CaptionTrackInfo;

import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider;

import app.transport2.PollingTransport;
import io.socket.engineio.client.transports.PollingXHR;
import app.transport2.RequestOptions;
import app.transport2.SendListener;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;

import player.ui.UiComponentRegistry;


public final class Task implements ControlsHandler, QueryBuilder.Appender, Callback {

    public final int kind;
    public final Object owner;
    public final Object target;
    /**
     * Unlike the other slots this one stays mutable, and constructors that do not set it leave it
     * null.
     */
    public Object state;

    public Task(Object owner, int kind, Object target, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Only kind 1 posts to the Handler in target; every other kind toggles the
            // ControlsModel in state.
            case 1:
                final JsonMapper mapper = new JsonMapper(20);
                final Task task = this;
                ((Handler) target).post(new ActionRunnable(5, task, mapper));
                return;

            default:
                final ControlsModel model = (ControlsModel) state;
                // Asks the listener for the opposite of the model's current active flag; the flag
                // itself is not changed here.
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
        // On this path owner must be a PollingTransport and target the Runnable to run once the
        // POST succeeds.
        final PollingTransport transport = (PollingTransport) owner;
        final String data = (String) s;
        final Runnable callback = (Runnable) target;
        final RequestOptions options = new RequestOptions();
        options.method = "POST";
        options.body = data;
        // The string passed in becomes the request body, and it is sent with the transport's own
        // headers.
        options.headers = transport.getHeaders();
        final PollingXHR.Request request = transport.createRequest(options);
        // Success hands control to the callback wrapper, and errors go to a SendListener bound to
        // the same transport.
        request.on("success", new io.socket.engineio.client.g_2(callback, 2));
        request.on("error", new SendListener(transport, 2));
        request.create();
    }

    @Override
    public final void release() {
        ((ControlsModel) state).listener.release();
    }

    @Override
    public final void openUrl() {
        final String url = ((ControlsModel) state).clickThroughUrl;
        // A null or empty click-through URL returns early, so the listener is not told and nothing
        // is opened.
        if (url == null || ((ControlsModel) state).clickThroughUrl.isEmpty()) {
            return;
        }
        ((ControlsModel) state).listener.onOpenUrl();
        final String link = ((ControlsModel) state).clickThroughUrl;
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link.startsWith("//") ? "https:".concat(link) : link));
        intent.addFlags(268435456);
        ((FrameLayout) owner).getContext().startActivity(intent);
        // Playback is paused only when target reports PLAYING, so a click while paused or idle
        // leaves the player state alone.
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
    public final void addMissingColumns(Connection connection, SchemaModifier modifier) {
        // Creates tables with the stored TableCreationMode before comparing columns, so the
        // comparison runs against the schema as it stands after creation.
        modifier.createTables(connection, (TableCreationMode) state, false);
        final Configuration configuration = (Configuration) owner;
        final Function<String, String> columnTransformer = configuration.getColumnTransformer();
        final Function<String, String> tableTransformer = configuration.getTableTransformer();
        final ArrayList<Attribute> columns = new ArrayList<>();
        final Iterator<Type<?>> iterator = configuration.getModel().getTypes().iterator();
        while (iterator.hasNext()) {
            final Type<?> type = iterator.next();
            if (type.isView()) {
                continue;
            }
            String tableName;
            tableName = type.getName();
            if (tableTransformer != null) tableName = tableTransformer.apply(tableName);
            // target runs raw SQL and returns a Cursor; table_info yields one row per existing
            // column, with the column's name in its "name" field.
            final Cursor cursor = (Cursor) ((Function) target).apply("PRAGMA table_info(" + tableName + ")");
            final LinkedHashMap<Object, Attribute> linkedHashMap = new LinkedHashMap<Object, Attribute>();
            for (final Attribute attribute : (Set<Attribute>) (Set) type.getAttributes()) {
                // Keeps plain attributes and foreign keys, and leaves out associations that are
                // not foreign keys.
                if (!attribute.isAssociation() || attribute.isForeignKey()) {
                    // Keys use the transformed column name so they match the names SQLite reports.
                    if (columnTransformer == null) linkedHashMap.put(attribute.getName(), attribute);
                    else linkedHashMap.put(columnTransformer.apply(attribute.getName()), attribute);
                }
            }
            // Removing each reported column leaves only the missing ones: model columns id, name
            // and age checked against a table holding id and name leave just age.
            if (cursor.getCount() > 0) {
                final int columnIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    linkedHashMap.remove(cursor.getString(columnIndex));
                }
            }
            cursor.close();
            columns.addAll(linkedHashMap.values());
        }
        // Missing columns from all tables are ordered by the given comparator before any of them
        // is added.
        Collections.sort(columns, new androidx.constraintlayout.core.i_2(this, 5));
        for (final Attribute column : columns) {
            // Foreign keys take another path inside addColumn, which also adds their constraint
            // where the platform allows it.
            modifier.addColumn(connection, column, false);
            // Indexed columns that are not unique get their index as soon as the column exists.
            if (column.isIndexed() && !column.isUnique()) {
                modifier.createIndex(connection, column, (TableCreationMode) state);
            }
        }
        final TableCreationMode mode = (TableCreationMode) state;
        // Index creation for the whole model runs last, after every missing column is in place.
        modifier.createIndexes(connection, mode);
    }

    @Override
    public final void append(QueryBuilder builder, Object value) {
        // Every kind delegates to appendCondition; value must be an Expression or the cast throws.
        switch (kind) {
            case 7:
                appendCondition(builder, (Expression) value);
                return;

            case 8:
                appendCondition(builder, (Expression) value);
                return;

            case 9:
                appendCondition(builder, (Expression) value);
                return;

            case 10:
                appendCondition(builder, (Expression) value);
                return;

            case 11:
                appendCondition(builder, (Expression) value);
                return;

            default:
                appendCondition(builder, (Expression) value);
                return;
        }
    }

    public Task(Object state, Object owner, Object target, int kind) {
        this(owner, kind, target, state);
    }

    /**
     * Kind 15 keeps a fresh ConcurrentHashMap in state, so several threads can share it.
     */
    public Task(KotlinClassFinder finder, PackagePartProvider provider) {
        this.kind = 15;
        this.owner = finder;
        this.target = provider;
        this.state = new ConcurrentHashMap<>();
    }

    /**
     * Writes a placeholder and binds the expression's value, taken from the map in target, into
     * the parameters of the Output in owner; a key absent from the map binds null.
     */
    public final void appendCondition(QueryBuilder builder, Expression expression) {
        switch (kind) {
            case 7:
                builder.append("?", false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                break;

            case 8:
                builder.append("?", false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                break;

            case 9:
                builder.append("?", false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                break;

            // Kind 10 writes "? " and then, after binding, the expression name, giving for example
            // "? price".
            case 10:
                builder.append("? ", false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                builder.append(expression.getName(), false);
                break;

            case 11:
                builder.append("?", false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                break;

            default:
                // Other kinds alias the placeholder, giving "? AS price" for an expression named
                // price.
                builder.append("? ", false);
                builder.keyword(Keyword.AS);
                builder.append(expression.getName(), false);
                ((Output) owner).parameters().add(expression, ((Map<Expression, Object>) target).get(expression));
                break;
        }
    }

    /**
     * Kind 1 is the kind that run posts from: target is the Handler, and state bundles the view,
     * the registry's group components and the lifecycle owner.
     */
    public Task(ControlsContainerView view, Handler handler, UiComponentRegistry registry, LifecycleOwner lifecycleOwner) {
        this.kind = 1;
        this.owner = registry;
        this.target = handler;
        this.state = new com.facebook.i_2(view, registry.groupComponents, new JsonMapper(19), lifecycleOwner);
    }

    /**
     * Kinds 4 and 2 start with an empty list in owner and leave state null.
     */
    public Task(com.longtailvideo.jwplayer.core.g_2 player) {
        this.kind = 4;
        this.owner = new ArrayList<>();
        this.target = player;
    }

    public Task(Handler handler) {
        this.kind = 2;
        this.owner = new ArrayList<>();
        this.target = handler;
    }

    public Task(Configuration configuration, CursorQuery query, TableCreationMode mode) {
        this.kind = 6;
        this.owner = configuration;
        this.target = query;
        // A null mode falls back to CREATE_NOT_EXISTS, and addMissingColumns reads this value from
        // state.
        this.state = mode == null ? TableCreationMode.CREATE_NOT_EXISTS : mode;
    }

    public Task(ClassifierDescriptorWithTypeParameters classifier, List arguments, Task outer) {
        this.kind = 14;
        this.owner = classifier;
        this.target = arguments;
        this.state = outer;
    }
}
