/*
 * Builds a settings DataStore from three injected bindings. It uses the multi-process factory when
 * the native shared-counter library loads and the single-process one otherwise. The context comes
 * straight from a ConstantBinding's value, while the execution context and serializer are resolved
 * through Dependency.get on each call to get.
 */
package app.games;

import android.content.Context;

import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import async.ScopeFactory;
import dispatch.ExecutionContext;
import inject.Binding;
import inject.ConstantBinding;
import inject.Dependency;
import lists.EmptyItems;
import settings.SerializerCallback;
import settings.SettingsSerializer;
import tasks.TaskScope;

public final class DataStoreProvider implements Binding {
   public final Object contextSource;
   public final Object coroutineContextSource;
   public final Object serializerSource;

   public DataStoreProvider(Object contextSource, Object coroutineContextSource, Object serializerSource) {
      this.contextSource = contextSource;
      this.coroutineContextSource = coroutineContextSource;
      this.serializerSource = serializerSource;
   }

   @Override
   public Object get() {
      // The casts fix the binding types: contextSource must be a ConstantBinding and the other two
      // Dependency instances, or a ClassCastException is thrown.
      Context context = (Context)((ConstantBinding)this.contextSource).value;
      ExecutionContext executionContext = (ExecutionContext)((Dependency)this.coroutineContextSource).get();
      SettingsSerializer serializer = (SettingsSerializer)((Dependency)this.serializerSource).get();
      // These getClass calls act as null checks and throw NullPointerException before any store is
      // built.
      context.getClass();
      executionContext.getClass();
      serializer.getClass();
      // On a corrupt file the handler replaces the data using a SerializerCallback built from the
      // same serializer.
      ReplaceFileCorruptionHandler corruptionHandler = new ReplaceFileCorruptionHandler(new SerializerCallback(serializer, 0));
      TaskScope scope = ScopeFactory.create(executionContext);
      com.moloco.sdk.internal.publisher.nativead.parser.b_2 fileProducer = new com.moloco.sdk.internal.publisher.nativead.parser.b_2(context, 2);
      // No migrations run; both factory branches receive this empty list.
      EmptyItems migrations = EmptyItems.INSTANCE;

      // Both failure kinds fall through to the single-process factory below.
      try {
         System.loadLibrary("datastore_shared_counter");
      } catch (UnsatisfiedLinkError | SecurityException e) {
         // Without the native counter only the single-process store is available
         return DataStoreFactory.b(serializer, corruptionHandler, migrations, scope, fileProducer);
      }

      // Reached only after the library loaded, and given the same five arguments as the fallback.
      return MultiProcessDataStoreFactory.a(serializer, corruptionHandler, migrations, scope, fileProducer);
   }
}
