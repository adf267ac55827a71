/*
 * Declares an empty final class that defines no string resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$string {
}
