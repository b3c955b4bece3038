/*
 * Immutable holder for one description string that is set in the constructor.
 */
package com.norvonia.clickfree.model;

public class FrequentQuestionDescription {

    private String description;

    public FrequentQuestionDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
