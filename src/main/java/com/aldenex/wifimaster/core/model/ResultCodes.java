/*
 * Declares fourteen consecutive int constants, 256 through 269, each named after its own value.
 * Implementing classes inherit them as public static final fields.
 */
package com.aldenex.wifimaster.core.model;

public interface ResultCodes {

    int CODE_256 = 256;
    int CODE_257 = 257;
    int CODE_258 = 258;
    int CODE_259 = 259;
    int CODE_260 = 260;
    int CODE_261 = 261;
    int CODE_262 = 262;
    int CODE_263 = 263;
    int CODE_264 = 264;
    int CODE_265 = 265;
    int CODE_266 = 266;
    int CODE_267 = 267;
    int CODE_268 = 268;
    int CODE_269 = 269;
}
