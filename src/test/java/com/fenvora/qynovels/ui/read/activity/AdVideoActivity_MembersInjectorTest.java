/*
 * Checks the members injector for AdVideoActivity: the base injector runs first on the same
 * instance, mAdPresenter is then set from the provider, and a null activity throws
 * NullPointerException.
 */
package com.fenvora.qynovels.ui.read.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A10: the base activity's members first, then mAdPresenter from the provider. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoActivity_MembersInjectorTest {

    @Test
    public void injectsTheBaseThenThePresenter() {
        final AdsPresenter presenter = new AdsPresenter(null);
        final AdVideoActivity activity = new AdVideoActivity();
        // A one-element array lets the lambda record that it ran, since a local boolean captured
        // by a lambda must be effectively final.
        final boolean[] baseRan = new boolean[1];
        AdVideoActivity_MembersInjector.create(instance -> {
            assertSame(activity, instance);
            // The presenter is still null inside the base injector, which proves it is assigned
            // after the base has run.
            assertNull(activity.mAdPresenter);
            baseRan[0] = true;
        }, () -> presenter).injectMembers(activity);
        assertSame(true, baseRan[0]);
        assertSame(presenter, activity.mAdPresenter);
    }

    @Test(expected = NullPointerException.class)
    public void aNullActivityThrows() {
        AdVideoActivity_MembersInjector.create(instance -> { }, () -> new AdsPresenter(null)).injectMembers(null);
    }
}
