/*
 * Dagger factory whose get builds a new ToneGenerator from the provided AudioManager on every
 * call; the empty ScopeMetadata means no scope is recorded for it.
 */
package com.s.q;

import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ToneGeneratorFactory implements Factory {
    private final Provider<AudioManager> managerProvider;

    private ToneGeneratorFactory(Provider<AudioManager> provider) {
        this.managerProvider = provider;
    }

    @Override
    public final Object get() {
        AudioManager audioManager = this.managerProvider.get();
        return new ToneGenerator(audioManager);
    }

    /**
     * Stores the provider without calling it; the manager is fetched on each get.
     */
    public static ToneGeneratorFactory create(Provider<AudioManager> provider) {
        return new ToneGeneratorFactory(provider);
    }
}
