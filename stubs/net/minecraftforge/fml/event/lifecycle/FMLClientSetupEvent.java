// Stand-in for the mod loader's FMLClientSetupEvent: work queued by handlers runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FMLClientSetupEvent {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    /** Host side: runs the queue once the event has been posted. */
    public void runWork() {
        work.forEach(Runnable::run);
    }
}
