// Replacement for ACF (the command framework): a timing, as EmptyTiming extends it.
package net.dorlelio.eliteenchantskit.acf.lib.timings;

public abstract class MCTiming {
    public abstract MCTiming startTiming();

    public abstract void stopTiming();
}
