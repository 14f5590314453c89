/*
 * Dagger factory whose get builds a new AudioAlarmPlayer from the provider's ToneGenerator; get
 * itself caches nothing, so the Singleton scope has to be applied by the component that uses it.
 */
package com.s.q;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AudioAlarmPlayerFactory implements Factory {
    private final Provider<ToneGenerator> generatorProvider;

    private AudioAlarmPlayerFactory(Provider<ToneGenerator> provider) {
        this.generatorProvider = provider;
    }

    @Override
    public final Object get() {
        ToneGenerator toneGenerator = this.generatorProvider.get();
        return new AudioAlarmPlayer(toneGenerator);
    }

    /**
     * Wraps the provider without calling it; the generator is fetched on each get.
     */
    public static AudioAlarmPlayerFactory create(Provider<ToneGenerator> provider) {
        return new AudioAlarmPlayerFactory(provider);
    }
}
