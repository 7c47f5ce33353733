package com.brasanix.PFCharacterSheet.helper;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.Random;

public class RollDice {

    private final static Random rn = new Random();
    private static int lastD20Roll;

    public static int[] die4rolls = new int[5];
    public static int[] die6rolls = new int[7];
    public static int[] die8rolls = new int[9];
    public static int[] die10rolls = new int[11];
    public static int[] die12rolls = new int[13];
    public static int[] die20rolls = new int[21];
    public static int[] die100rolls = new int[100];

    public RollDice() {
        lastD20Roll = 0;
    }

    /**
     * Simulates rolling a 20 hit die, will save the value in a persistent class variable
     * @return the result of the roll
     */
    public static int rolld20() {
        lastD20Roll = rollDice(1, 20);
        return lastD20Roll;
    }

    /**
     * Rolls a given amount of die of given size and returns the sum
     *
     * @param number The number of hit die to roll
     * @param size The size of the die
     * @return The sum of all the die rolls
     */
    public static int rollDice(int number, int size) {
        int total = 0;
        int count;
        boolean update = false;
        for (int i = 1; i <= number; i++) {
            int result = 0;
            if(size == 100){
                result = rn.nextInt(size);
            } else if(size > 0){ result = rn.nextInt(size) + 1;}
            switch (size){
                case 4:
                    count = ++die4rolls[result];
                    update = true;
                    break;
                case 6:
                    count = ++die6rolls[result];
                    update= true;
                    break;
                case 8:
                    count = ++die8rolls[result];
                    update = true;
                    break;
                case 10:
                    count = ++die10rolls[result];
                    update = true;
                    break;
                case 12:
                    count = ++die12rolls[result];
                    update = true;
                    break;
                case 20:
                    count = ++die20rolls[result];
                    update = true;
                    break;
                case 100:
                    count = ++die100rolls[result];
                    update = true;
                    break;
                default:
                    count = 0;
            }
            total += result;
            if(update){
                String key = "Die" + size + "RollCount_" + result;
                MainActivity.tinyWrapper.putInt(key, count);
            }

        }
        return total;
    }

    public static void retrieveDieRollHistory(){
        for(int i=1;i<=4;i++){
            die4rolls[i] = MainActivity.tinyWrapper.getInt("Die4RollCount_"+i);
        }
        for(int i=1;i<=6;i++){
            die6rolls[i] = MainActivity.tinyWrapper.getInt("Die6RollCount_"+i);
        }
        for(int i=1;i<=8;i++){
            die8rolls[i] = MainActivity.tinyWrapper.getInt("Die8RollCount_"+i);
        }
        for(int i=1;i<=10;i++){
            die10rolls[i] = MainActivity.tinyWrapper.getInt("Die10RollCount_"+i);
        }
        for(int i=1;i<=12;i++){
            die12rolls[i] = MainActivity.tinyWrapper.getInt("Die12RollCount_"+i);
        }
        for(int i=1;i<=20;i++){
            die20rolls[i] = MainActivity.tinyWrapper.getInt("Die20RollCount_"+i);
        }
        for(int i=0;i<=99;i++){
            die100rolls[i] = MainActivity.tinyWrapper.getInt("Die100RollCount_"+i);
        }
    }

    public static boolean isStringNumeric(String str) {
        if(str == null || str.isEmpty())return false; //Assume empty string is 0, no reason to consider it a valid value
        //Return false unless string starts with a digit, "-" or "+"
        if(!(Character.isDigit(str.charAt(0)) || str.charAt(0) == '-' || str.charAt(0) == '+')){
            return false;
        }
        if(str.charAt(0) == '-' || str.charAt(0) == '+'){
            if(str.length() == 1) return false; //str is only "+" or "-" which are not numbers
        }
        char[] charArray = str.substring(1).toCharArray();
        boolean decimalPoint = false;
        for (char c : charArray) {
            if (!Character.isDigit(c)) {
                if (c == '.' && !decimalPoint) {
                    decimalPoint = true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

}
