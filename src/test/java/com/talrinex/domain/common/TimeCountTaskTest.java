/*
 * Runs TimeCountTask over rising and falling ranges, with and without progress reports. It checks
 * each reported value and percentage, and checks that an empty range or a zero step is refused
 * with error -1.
 */
package com.talrinex.domain.common;

import static org.junit.Assert.assertEquals;

import com.talrinex.domain.TaskTest;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class TimeCountTaskTest extends TaskTest {

    private static Outcome<TimeCountTask.ResponseValue> count(long start, long end, long interval, boolean progress) {
        Outcome<TimeCountTask.ResponseValue> out = start(new TimeCountTask(), new TimeCountTask.RequestValues(start, end, interval, progress));
        // With progress on, the task answers several times, so waiting stops only at an error or
        // at a response marked complete.
        await(() -> out.errCode != null || !out.responses.isEmpty() && out.last().isComplete());
        return out;
    }

    private static List<String> steps(Outcome<TimeCountTask.ResponseValue> out) {
        return out.responses.stream().map(r -> r.getNow() + ":" + r.getPercentage()).collect(Collectors.toList());
    }

    @Test
    public void countsInStepsEitherWayAndRefusesAnEmptyRangeOrStep() {
        // From 0 to 1000 in steps of 250 gives five reports, including both ends.
        assertEquals(List.of("0:0", "250:25", "500:50", "750:75", "1000:100"), steps(count(0, 1000, 250, true)));
        // Counting down from 60 to 0 in steps of -20: (60 - 40) / 60 gives 33 and 40 / 60 gives
        // 66, so percentages are truncated, not rounded.
        assertEquals(List.of("60:0", "40:33", "20:66", "0:100"), steps(count(60, 0, -20, true)));
        // Without progress only the end is reported.
        assertEquals(List.of("1000:100"), steps(count(0, 1000, 500, false)));

        Outcome<TimeCountTask.ResponseValue> empty = count(5, 5, 100, true);
        assertEquals(-1, (int) empty.errCode);
        assertEquals("计时任务参数错误", empty.errMsg);
        assertEquals(0, empty.responses.size());
        // A zero step would never reach the end.
        assertEquals(-1, (int) count(0, 1000, 0, false).errCode);
    }
}
