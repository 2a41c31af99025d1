/*
 * Returns one of three fixed key strings, chosen by the environment that EnvironmentSelector
 * reports. As shown, that selector returns Production, so getPublicKey yields the Production
 * string.
 */
package com.cyvivex.fanskit;

public class PublicKeyProvider {

    public enum Environment {
        Development, Staging, Production
    }

    /**
     * Builds nothing. It picks a literal per Environment value, and the default branch covers any
     * value without its own case.
     */
    public static String getPublicKey() {
        String key;
        switch (PublicKeyProvider.currentEnvironment()) {
            case Development:
                key = "MIIBCgKCAQEAvlw8zq/unAq+mov9NmK2ouvtgp86Mhhyx8V6zmwNQL3+mEhbdXBkV/EEHKDKu0i8C1aOZZliQIYCLC3i/ryXzJesSGrwWd3oO6zQdcfdc9sUbRGwTYNZ6+rriCEW6Ylvh3BZ/TvDO4+ZZtKYBjOCO4GGo9KRhkS9AlOxW5RW0TqA7+8IrVLsf9PLdRXD+klvnsvo5vOKlEl3WcxqIZP9RTQM4GXl6tHwZrBvSewa1eWvN4WrmhtBjuPo3qqvEfKuBJunZJpjF+pI+t3TaQ3KB+V2z6iVsnKiNYqMOHgA8d1jyUBp2RTLV7myO0qNypwRpVZ5BNORjeyl0pFHCq+MiQIDAQAB";
                break;
            case Staging:
                key = "MIIBCgKCAQEA2oAURnsaUUNgeVY5M4TqA3uuw0ako/WdMjhMvRbWV5rnn2NB4SG483erJw8H8AJ9e8kzVzViYGcvo3wI8QdmORtbZVfhnHFqJIjWM8dBa+whYciGZSy91jt9Ok1yZeEiq9gWhqgr4u9a1vAwXPybnOCmgTy2J2d9REMG9zswcDII3Off+yZGksxzj06KBTFlG8oeAbwh3RxXxBarv5P310Aed/vix+eivmBeR9hxrEpI4BkaSy/huY7xDAI6J74CncmVpXz3XgICCWUCZA9cEShgH3siur9fORAKrG05g7tE+oDC8J2Cx8fXSP91xrFCiD8qOrPz+CzrcLNZduFfMwIDAQAB";
                break;
            case Production:
                key = "MIIBCgKCAQEAw9QzksAIaSbInAuEJdHEJGNSX4f4xrL0m1V/k7ETQyZb1SeVulkc0/JjzYoBX+uiKBFMxaWTyzdtvigzHjc5W+j4gQGUvLkTrtfKfJ9o29Zxww98UwDBSfNvtyU7FdbK+5VM8G5lyntyByXZyHjycvo+dcwMdbFB41SP8lyNhwtMTuk4JDCzzJVohU8r7nwUZlxEFwXY2mu+pENQmGM7Oi1YA2AeoYWo5yIhBaOLaFDxcuoxwVKZ4u1qYb5mZomWXoFWSMh1AfIRUR6yWXzDF4XeCSckJDVYn7vp2A7cJGcE9RicNo1a8qCwASHm0eGGYNeRg3YtiKrocm2iglQ85wIDAQAB";
                break;
            default:
                key = "MIIBCgKCAQEA2oAURnsaUUNgeVY5M4TqA3uuw0ako/WdMjhMvRbWV5rnn2NB4SG483erJw8H8AJ9e8kzVzViYGcvo3wI8QdmORtbZVfhnHFqJIjWM8dBa+whYciGZSy91jt9Ok1yZeEiq9gWhqgr4u9a1vAwXPybnOCmgTy2J2d9REMG9zswcDII3Off+yZGksxzj06KBTFlG8oeAbwh3RxXxBarv5P310Aed/vix+eivmBeR9hxrEpI4BkaSy/huY7xDAI6J74CncmVpXz3XgICCWUCZA9cEShgH3siur9fORAKrG05g7tE+oDC8J2Cx8fXSP91xrFCiD8qOrPz+CzrcLNZduFfMwIDAQAB";
        }
        return key;
    }

    /**
     * The environment is read from EnvironmentSelector on every call, so changing its return value
     * changes the key with no edit here.
     */
    private static Environment currentEnvironment() {
        return EnvironmentSelector.getEnvironment();
    }
}
