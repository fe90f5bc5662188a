/*
 * Holds fifteen mutable ProviderFactory slots exposed as a ModelRegistry and Lifecycle; each field
 * starts null and is only set from outside this class, so reads before assignment see null.
 */
package app.di;

import app.registry.ModelRegistry;
import app.services.Lifecycle;

public final class ViewModelHolder implements ModelRegistry, Lifecycle
{
    public ProviderFactory firstProvider;
    public ProviderFactory secondProvider;
    public ProviderFactory thirdProvider;
    public ProviderFactory fourthProvider;
    public ProviderFactory fifthProvider;
    public ProviderFactory sixthProvider;
    public ProviderFactory seventhProvider;
    public ProviderFactory eighthProvider;
    public ProviderFactory ninthProvider;
    public ProviderFactory tenthProvider;
    public ProviderFactory eleventhProvider;
    public ProviderFactory twelfthProvider;
    public ProviderFactory thirteenthProvider;
    public ProviderFactory fourteenthProvider;
    public ProviderFactory fifteenthProvider;
}
