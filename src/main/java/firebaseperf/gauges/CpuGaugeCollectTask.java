/*
 * Takes one CPU reading from a Firebase Performance CpuGaugeCollector using the given Timer and
 * appends it to the collector's cpuMetricReadings list when it is not null. Both branches of the
 * kind switch do the same work, so kind does not change the outcome.
 */
package firebaseperf.gauges;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeCollectTask implements Runnable {
    public final CpuGaugeCollector collector;
    public final Timer timer;
    public final int kind;

    public CpuGaugeCollectTask(CpuGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CpuGaugeCollector collector0 = collector;
                CpuMetricReading reading0 = collector0.b(timer);
                // A null reading is dropped, so this task adds only non-null readings to the list.
                if (reading0 != null) {
                    collector0.cpuMetricReadings.add(reading0);
                }
                
                break;
            default:
                CpuGaugeCollector collector1 = collector;
                CpuMetricReading reading1 = collector1.b(timer);
                if (reading1 != null) {
                    collector1.cpuMetricReadings.add(reading1);
                }

                break;
        }

    }
}
