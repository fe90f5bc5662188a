/*
 * Builds the default Preset once at class load by running the DEFAULT job on a fresh request over
 * MenuState(2), then runs the RESET job on a second request of the same shape.
 */
package app.compose.state;

import config.ProxyConfig;

import structures.MenuState;

public abstract class Presets {

    public static final Preset defaultPreset;

    static {
        ProxyConfig config = ConfigHolder.CONFIG;
        RequestJob job = RequestJob.DEFAULT;
        // Throws NullPointerException if ConfigHolder.CONFIG is null, which fails class
        // initialization before any job runs.
        config.getClass();
        JobRequest request = new JobRequest(new MenuState(2));
        // Each job runs on its request before that request is built.
        job.invoke(request);
        defaultPreset = new Preset(builders.PersistentIteratorBase.build(request));
        RequestJob resetJob = RequestJob.RESET;
        JobRequest resetRequest = new JobRequest(new MenuState(2));
        resetJob.invoke(resetRequest);
        // built only for its side effects; the result is not kept
        builders.PersistentIteratorBase.build(resetRequest);
    }

}
