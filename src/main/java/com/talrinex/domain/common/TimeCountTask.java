/*
 * Runs a blocking count from start to end in steps of interval, sleeping interval milliseconds
 * between steps on the calling thread. It reports progress as a percentage through the use-case
 * callback. When isUpdateProgress is set, each step before completion sends a ResponseValue, and a
 * final one at 100 percent is sent after the loop ends. The direction follows the sign of end
 * minus start, and the sign of interval is ignored.
 */
package com.talrinex.domain.common;

import android.os.SystemClock;

import com.talrinex.domain.UseCase;

public class TimeCountTask extends UseCase<TimeCountTask.RequestValues, TimeCountTask.ResponseValue> {

    private static final int MAX_PERCENTAGE = 100;

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        long start = requestValues.start;
        long end = requestValues.end;
        // Taking the absolute value lets a negative interval work, since the direction comes from
        // rate below instead.
        long interval = Math.abs(requestValues.interval);
        long total = end - start;
        long totalAbs = Math.abs(total);
        // Equal start and end would make the percentage divide by zero, and a zero interval would
        // never step, so both report an error instead of running.
        if (totalAbs == 0 || interval == 0) {
            getUseCaseCallback().onError(-1, "计时任务参数错误");
            return;
        }
        // rate is -1 when end is below start, so now moves toward end in either direction.
        int rate = total < 0 ? -1 : 1;
        int percentage = 0;
        long now = start;
        // Example: start 0, end 1000, interval 300 reports 0, 30, 60 and 90; then now becomes
        // 1200, giving 120, which is capped to 100 and ends the loop after four sleeps.
        while (percentage < MAX_PERCENTAGE) {
            if (requestValues.isUpdateProgress) {
                getUseCaseCallback().onSuccess(new ResponseValue(start, end, now, percentage));
            }
            now += rate * interval;
            // The distance travelled divided by the total distance, times 100, is truncated by the
            // int cast; multiplying by 1.0 keeps the division in floating point so it does not
            // collapse to 0.
            percentage = (int) ((1.0 * Math.abs((now - start)) / totalAbs) * MAX_PERCENTAGE);
            // The cap keeps the final percentage exactly equal to MAX_PERCENTAGE, which isComplete
            // tests, even when the last step passes end.
            if (percentage > MAX_PERCENTAGE) {
                percentage = MAX_PERCENTAGE;
            }
            // The sleep also follows the last step, so the final report arrives one interval after
            // percentage reaches 100.
            SystemClock.sleep(interval);
        }
        // This final report is sent whatever isUpdateProgress says, and now may lie past end, as
        // in the example above.
        getUseCaseCallback().onSuccess(new ResponseValue(start, end, now, percentage));

    }

    /**
     * Data passed to a request.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private long start;
        private long end;
        private long interval;
        /**
         * When false, the caller receives only the final response.
         */
        private boolean isUpdateProgress;

        public RequestValues(long start, long end, long interval, boolean isUpdateProgress) {
            this.start = start;
            this.end = end;
            this.interval = interval;
            this.isUpdateProgress = isUpdateProgress;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getInterval() {
            return interval;
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        public boolean isUpdateProgress() {
            return isUpdateProgress;
        }

        public void setUpdateProgress(boolean updateProgress) {
            isUpdateProgress = updateProgress;
        }

        @Override
        public String toString() {
            return "{start=" + start + ", end=" + end + ", interval=" + interval + ", isUpdateProgress=" + isUpdateProgress + '}';
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * 开始
         */
        private long start;
        /**
         * 结束
         */
        private long end;
        /**
         * 当前
         */
        private long now;
        /**
         * 百分比
         */
        private int percentage;

        public ResponseValue(long start, long end, long now, int percentage) {
            this.start = start;
            this.end = end;
            this.now = now;
            this.percentage = percentage;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public int getPercentage() {
            return percentage;
        }

        /**
         * For responses built by executeUseCase this is true only for the final one, since in-loop
         * reports are sent while percentage is below 100.
         */
        public boolean isComplete() {
            return percentage == MAX_PERCENTAGE;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        @Override
        public String toString() {
            return "{start=" + start + ", end=" + end + ", now=" + now + ", percentage=" + percentage +
                    '}';
        }
    }
}
