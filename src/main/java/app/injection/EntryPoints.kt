package app.injection

/**
 * The app component seen by ServiceComponentProvider, which builds a service's component from it
 * (Hilt's ServiceComponentBuilderEntryPoint).
 */
interface ServiceComponentEntryPoint

/**
 * The app component seen by the activity-retained component manager, which builds a
 * ComponentHolder from it (Hilt's ActivityRetainedComponentBuilderEntryPoint).
 */
interface RetainedComponentEntryPoint

/**
 * The retained component (ComponentHolder) seen by ComponentViewModel, which reaches the retained
 * lifecycle through it (Hilt's ActivityRetainedLifecycleEntryPoint).
 */
interface RetainedScopeEntryPoint

/** The retained component seen by the activity component's builder (Hilt's ActivityComponentBuilderEntryPoint). */
interface Injector
