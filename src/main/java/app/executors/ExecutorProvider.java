/*
 * Supplies coroutine dispatchers for component registration. Each of the four shared instances
 * holds a kind number, and create() hands the container to createDispatcher. That method looks up
 * the Executor registered under the matching concurrency qualifier (Background, Lightweight,
 * Blocking, or UiThread for any other kind), runs a null check on it and wraps it with
 * ExecutorsKt.from. The static block builds the instances once, so each public constant is tied to
 * one kind.
 */
package app.executors;

import com.google.firebase.components.ComponentContainer;

import com.m23.mitrashb17.utils.CurrencyFormatter;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

// Membuat dispatcher dari executor yang diberi qualifier sesuai jenis provider.
public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider BACKGROUND_PROVIDER;
    public static final ExecutorProvider BLOCKING_PROVIDER;
    public static final ExecutorProvider LIGHTWEIGHT_PROVIDER;
    public static final ExecutorProvider UI_PROVIDER;
    /**
     * Selects the qualifier in createDispatcher: 0 Background, 1 Lightweight, 2 Blocking, anything
     * else UiThread.
     */
    public final int kind;

    public final CoroutineDispatcher createDispatcher(ComponentContainer container) {
        // A kind outside 0 to 2 falls to the default branch and gets the UiThread executor, so new
        // ExecutorProvider(7) resolves the same executor as UI_PROVIDER.
        switch (this.kind) {
            case 0: {
                Object obj = container.get(new Qualified(Background.class, Executor.class));
                // The looked-up object goes through CurrencyFormatter.checkNotNullValue before the
                // cast, so the null check runs ahead of ExecutorsKt.from; the message text names
                // the lookup expression.
                CurrencyFormatter.checkNotNullValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return ExecutorsKt.from(executor);
            }

            case 1: {
                Object obj2 = container.get(new Qualified(Lightweight.class, Executor.class));
                CurrencyFormatter.checkNotNullValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj2;
                return ExecutorsKt.from(executor);
            }

            case 2: {
                Object obj3 = container.get(new Qualified(Blocking.class, Executor.class));
                CurrencyFormatter.checkNotNullValue(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj3;
                return ExecutorsKt.from(executor);
            }

            default: {
                Object obj4 = container.get(new Qualified(UiThread.class, Executor.class));
                CurrencyFormatter.checkNotNullValue(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj4;
                return ExecutorsKt.from(executor);
            }
        }
    }

    static {
        ExecutorProvider executorProvider = new ExecutorProvider(0);
        BACKGROUND_PROVIDER = executorProvider;
        // LIGHTWEIGHT_PROVIDER gets kind 1 and BLOCKING_PROVIDER kind 2, matching the branches in
        // createDispatcher, although the field declarations list them in the other order.
        ExecutorProvider executorProvider2 = new ExecutorProvider(1);
        LIGHTWEIGHT_PROVIDER = executorProvider2;
        ExecutorProvider executorProvider3 = new ExecutorProvider(2);
        BLOCKING_PROVIDER = executorProvider3;
        ExecutorProvider executorProvider4 = new ExecutorProvider(3);
        UI_PROVIDER = executorProvider4;
    }

    public ExecutorProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // All four branches make the same call; the kind is only read again inside
        // createDispatcher.
        switch (this.kind) {
            case 0: {
                return this.createDispatcher(container);
            }
            case 1: {
                return this.createDispatcher(container);
            }
            case 2: {
                return this.createDispatcher(container);
            }
            default: {
                return this.createDispatcher(container);
            }
        }
    }
}
