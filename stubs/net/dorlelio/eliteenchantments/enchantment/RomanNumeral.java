// Stand-in for the EliteEnchantments plugin: a number from 1 to 3999 in roman numerals.
package net.dorlelio.eliteenchantments.enchantment;

public class RomanNumeral {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] LETTERS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
    private final int number;

    public RomanNumeral(int number) {
        if (number < 1 || number > 3999) throw new NumberFormatException("No roman numeral for " + number);
        this.number = number;
    }

    @Override
    public String toString() {
        StringBuilder roman = new StringBuilder();
        int rest = number;
        for (int i = 0; i < VALUES.length; i++)
            for (; rest >= VALUES[i]; rest -= VALUES[i]) roman.append(LETTERS[i]);
        return roman.toString();
    }
}
