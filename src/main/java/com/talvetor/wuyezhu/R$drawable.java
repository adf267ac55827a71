/*
 * Declares an empty final class that defines no drawable resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$drawable {
}
