/*
 * Takes one memory reading from a Firebase Performance MemoryGaugeCollector using the given Timer
 * and appends it to the collector's memoryMetricReadings list when it is not null. Both branches
 * of the kind switch run identical code, so the value of kind does not change what is collected.
 */
package firebaseperf.gauges;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryGaugeCollectTask implements Runnable {
    public final MemoryGaugeCollector collector;
    public final Timer timer;
    public final int kind;

    public MemoryGaugeCollectTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MemoryGaugeCollector collector0 = collector;
                AndroidMemoryReading reading0 = collector0.b(timer);
                // A null reading is dropped, so this task adds only non-null readings to the list.
                if (reading0 != null) {
                    collector0.memoryMetricReadings.add(reading0);
                }
                
                break;
            default:
                MemoryGaugeCollector collector1 = collector;
                AndroidMemoryReading reading1 = collector1.b(timer);
                if (reading1 != null) {
                    collector1.memoryMetricReadings.add(reading1);
                }
                
                break;
        }

    }
}
