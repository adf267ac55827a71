/*
 * Declares an empty final class that defines no raw resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$raw {
}
