/*
 * Float wrappers over java.lang.Math plus clamping, interpolation, distance and random-number
 * helpers. The random methods share one static java.util.Random, so after setRandomSeed later
 * calls to randomIntRange, randomFloatRange, randomIntBelow and randomFloatBelow repeat the same
 * sequence.
 */
package com.to.base.common;

import java.util.Random;

/**
 * 数学计算
 */


public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Float approximation of 180/π, used by toDegrees.
     */
    private static final float RAD_TO_DEG = 57.295784F;

    /**
     * Float approximation of π/180, used by toRadians.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    public static float log(float a) {

        return (float) Math.log(a);
    }

    public static float max2(float a, float b) {

        return a > b ? a : b;
    }

    public static float max3(float in1, float in2, float in3) {
        if (in1 > in2) {
            return in1 > in3 ? in1 : in3;
        } else {
            return in2 > in3 ? in2 : in3;
        }

    }

    /**
     * Widens the smaller int to float; ints beyond 2^24 in size can lose precision in that step.
     */
    public static float min(int i, int j) {
        return (float) (i < j ? i : j);
    }

    /**
     * For non-negative bounds the result lies in [min, max): nextFloat is below 1 and the cast
     * truncates, so (2, 5) gives 2, 3 or 4. When min >= max, min is returned without drawing.
     */
    public static int randomIntRange(int min, int max) {
        if (min >= max) {
            return min;
        }
        return (int) (Random.nextFloat() * (max - min) + min);
    }


    public static float atan(float alpha) {

        return (float) Math.atan(alpha);
    }

    public static float tan(float val) {
        return (float) Math.tan(val);
    }

    public static float maxInt(int a, int b) {

        return a >= b ? a : b;

    }

    public static float min2(float x, float y) {

        return x < y ? x : y;
    }

    public static float min3(int alpha, int beta, int gamma) {

        if (alpha < beta) {
            return alpha < gamma ? alpha : gamma;
        } else {
            return beta < gamma ? beta : gamma;
        }

    }

    public static float min3(float x, float y, float z) {

        if (x < y) {
            return x < z ? x : z;
        } else {
            return y < z ? y : z;
        }

    }

    public static float abs(float a) {

        return a > 0 ? a : -a;
    }

    /**
     * A NaN v fails both comparisons and is returned unchanged.
     */
    public static float clamp(float v, float min, float max) {

        if (v < min) {
            v = min;
        } else if (v > max) {
            v = max;
        }
        return v;
    }

    public static int clampInt(int v, int min, int max) {
        if (v < min)
            v = min;
        else if (v > max)
            v = max;
        return v;
    }

    /**
     * Returns the largest of the three ints as a float: (1, 5, 9) gives 9, (1, 5, 3) gives 5 and
     * (10, 5, 9) gives 10.
     */
    public static float clampMax(int min, int max, int value) {
        if (value > max) {
            return value > min ? value : min;
        }
        return max > min ? max : min;

    }


    public static float power(float base, float exponent) {

        return (float) Math.pow(base, exponent);
    }

    //指数函数
    public static float exp(float exponent) {

        return (float) Math.exp(exponent);
    }

    public static float acos(float degree) {
        return (float) Math.acos(degree);
    }

    public static float length2(float alpha, float beta) {

        return (float) Math.sqrt(alpha * alpha + beta * beta);
    }

    public static float asin(float degree) {

        return (float) Math.asin(degree);
    }

    public static float distance3D(float x0, float y0, float z0, float x1, float y1, float z1) {
        float x = x1 - x0;
        float y = y1 - y0;
        float z = z1 - z0;
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Traced: alpha 0, beta 2, gamma 10, aValue 4 and betaValue 1 give 10 + 6 × 0.5 = 13. Equal
     * alpha and beta divide by zero, giving infinity or NaN.
     */
    public static float extrapolate(float alpha, float beta, float gamma, float aValue, float betaValue) {
        return gamma + (gamma - aValue) * ((betaValue - alpha) / (beta - alpha));

    }

    public static long clampLong(long v, long min, long max) {

        if (v < min) {
            v = min;
        } else if (v > max) {
            v = max;
        }
        return v;
    }

    /**
     * Returns where alpha falls between v0 and v1: (10, 20, 15) gives 0.5. Equal v0 and v1 give
     * infinity or NaN.
     */
    public static float inverseLerp(float v0, float v1, float alpha) {
        return (alpha - v0) / (v1 - v0);
    }

    /**
     * c of 0 gives a and c of 1 gives b; values outside [0, 1] extrapolate past the ends.
     */
    public static float lerp(float a, float b, float c) {
        return a + (b - a) * c;
    }

    /**
     * The field shares its class's name, so Random.nextFloat() in this file calls this shared
     * instance.
     */
    private final static Random Random = new java.util.Random();

    /**
     * The result lies in [min, max) because nextFloat is below 1; min >= max returns min without
     * drawing.
     */
    public static float randomFloatRange(float min, float max) {
        if (min >= max) {
            return min;
        }
        return Random.nextFloat() * (max - min) + min;
    }

    public static float atan2(float y, float x) {

        return (float) Math.atan2(y, x);
    }

    public static float length3(float dx, float dy, float dz) {

        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static void setRandomSeed(long seed) {

        Random.setSeed(seed);
    }

    public static float toRadians(float degree) {

        return degree * DEG_TO_RAD;
    }

    public static float toDegrees(float radians) {

        return radians * RAD_TO_DEG;
    }

    public static float distance2D(float ptx, float pty, float px, float py) {

        float x = px - ptx;
        float y = py - pty;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float square(float a) {
        return a * a;
    }

    /**
     * For positive n the result lies in [0, n), since the cast truncates nextFloat × n.
     */
    public static int randomIntBelow(int n) {
        return (int) (Random.nextFloat() * n);
    }

    public static float randomFloatBelow(float max) {
        return Random.nextFloat() * max;
    }

}
