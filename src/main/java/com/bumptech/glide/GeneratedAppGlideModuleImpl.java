/*
 * Delegates every GlideModule hook to one RetroMusicGlideModule created in the constructor.
 * Glide's builder options, registered components and manifest-parsing choice therefore all come
 * from that single module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlefen.challenge.faceemoji.glide.audiocover.RetroMusicGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for the app's @GlideModule (no processor runs here). */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final RetroMusicGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // Created once per instance, so applyOptions and registerComponents reach the same module
        // object.
        appGlideModule = new RetroMusicGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Excludes no module classes, so the empty set is returned.
        return Collections.emptySet();
    }
}
