package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void hostStarts() {
        assertNotNull(TestGame.newPlayer());
    }
}
