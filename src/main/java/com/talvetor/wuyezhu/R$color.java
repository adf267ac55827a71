/*
 * Declares an empty final class that defines no color resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$color {
}
