/*
 * Supplies y00 instances: each call to b() reads fresh values from the providers in a, b and c,
 * adds x90.c() and the Long from Ng.b.e(), and passes all five to a new y00.
 */
package com.google.android.gms.internal.ads;

public final class O00 implements vA0 {
    private final FA0 a;
    private final FA0 b;
    private final FA0 c;

    private O00(FA0 stateProvider,
                FA0 clockProvider,
                FA0 uuidProvider,
                FA0 configProvider) {
        this.a = stateProvider;
        this.b = clockProvider;
        this.c = configProvider;
    }

    public static O00 a(FA0 stateProvider,
                        FA0 clockProvider,
                        FA0 uuidProvider,
                        FA0 configProvider) {
        return new O00(stateProvider, clockProvider, uuidProvider, configProvider);
    }

    @Override
    public final Object b() {
        // The providers must hold the expected runtime types, since a is cast to k00 and the
        // values from b and c to d_2 and HO; a mismatch throws ClassCastException.
        i00 state = ((k00) a).b();
        com.google.android.gms.common.util.d_2 clock = (com.google.android.gms.common.util.d_2) b.b();
        fm0 uuidGenerator = x90.c();
        HO config = (HO) c.b();
        return new y00(state, (Long) Ng.b.e(), clock, uuidGenerator, config);
    }
}
