package app.adapter2;

import inject.InstanceHolder;
import inject.ValueProvider;

/**
 * Provides the asset-pack component held by its holder.
 */
public final class PackComponentProvider implements ValueProvider<PackComponent> {
    public final InstanceHolder<PackComponent> holder;

    public PackComponentProvider(InstanceHolder<PackComponent> holder) {
        this.holder = holder;
    }

    @Override
    public PackComponent get() {
        return holder.get();
    }
}
