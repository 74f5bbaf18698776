package com.am.gameblockapplib.utils;

/**
 * The three fields are kept as given and not normalised, so "0:90:0" keeps mins at 90.
 */
public class Time {
    int hours, mins, secs;

    /**
     * Construct time from number of seconds
     * @param time time in seconds
     */
    public Time(float time){
        // The fraction is dropped before splitting: 3725.9 gives 1 h, 2 min, 5 s.
        hours     = (int)time / 3600;
        int rest  = (int)time - hours * 3600;
        mins      = rest / 60;
        rest      = rest - (mins * 60);
        secs      = rest;
    }

    /**
     *
     * @param time time String representation in format hh:mm:ss
     */
    public Time(String time) {
        String[] temp = Settings.split(time, ":");
        // More than three fields is rejected. One to three fields fill from seconds upward, so
        // "90" is 90 seconds and "5:30" is 5 min 30 s.
        if (temp.length > 3) throw new IllegalArgumentException();
        switch (temp.length) {
            case 0:
                hours = 0;
                mins = 0;
                secs = 0;
                break;
            case 1:
                hours = 0;
                mins = 0;
                secs = Integer.valueOf(temp[0]).intValue();
                break;
            case 2:
                hours = 0;
                mins = Integer.valueOf(temp[0]).intValue();
                secs = Integer.valueOf(temp[1]).intValue();
                break;
            case 3:
                hours = Integer.valueOf(temp[0]).intValue();
                mins = Integer.valueOf(temp[1]).intValue();
                secs = Integer.valueOf(temp[2]).intValue();
                break;
            default:
                break;
        }
    }

    /**
     *
     * @return number of hours
     */
    public int getHours(){
        return hours;
    }

    /**
     *
     * @return number of minutes
     */
    public int getMinutes(){
        return mins;
    }

    /**
     *
     * @return number of seconds
     */
    public int getSeconds(){
        return secs;
    }

    /**
     *
     * @return string representation in format hh:mm:ss
     */
    public String toString(){
        return new StringBuffer().append(hours).append(':').append(mins).append(':').append(secs).toString();
    }

    public int toSeconds(){
        // For example, 1:02:05 gives 5 + 60 * (2 + 60 * 1) = 3725.
        return secs + 60 * (mins + 60 * hours);
    }

    /**
     *
     * @return Time object in milliseconds as long
     */
    public long toMilliSeconds() {
        // The product is computed in int and only then widened to long, so it wraps above 2147483
        // seconds.
        return toSeconds() * 1000;
    }
}
