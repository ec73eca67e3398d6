/*
 * MCTiming whose start returns the same instance and whose stop does nothing.
 */
package net.dorlelio.eliteenchantskit.acf.lib.timings;

class EmptyTiming extends MCTiming {
    @Override
    public final MCTiming startTiming() {
        return this;
    }

    @Override
    public final void stopTiming() {}
}
