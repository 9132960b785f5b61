package com.m23.mitrashb17.utils;

import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

/**
 * Finds the operators of a destination number by their number prefixes.
 */
public final class OperatorUtils {
    private OperatorUtils() {
    }

    /**
     * The operators one of whose prefixes the number starts with, each once, in list order. A
     * number shorter than a prefix is compared with that prefix's leading part, as the operator
     * list filter does.
     */
    public static ArrayList<OperatorModel> findByNomor(String nomor, ArrayList<OperatorModel> operators) {
        ArrayList<OperatorModel> matched = new ArrayList<>();
        if (nomor == null || operators == null) {
            return matched;
        }
        String pattern = nomor.toLowerCase().trim();
        for (OperatorModel operator : operators) {
            if (operator == null || operator.getPrefix() == null) {
                continue;
            }
            for (String prefix : operator.getPrefix()) {
                String prefixPart = prefix.length() > pattern.length() ? prefix.substring(0, pattern.length()) : prefix;
                String patternPart = prefix.length() > pattern.length() ? pattern : pattern.substring(0, prefix.length());
                if (prefixPart.toLowerCase().trim().equals(patternPart) && !matched.contains(operator)) {
                    matched.add(operator);
                }
            }
        }
        return matched;
    }
}
