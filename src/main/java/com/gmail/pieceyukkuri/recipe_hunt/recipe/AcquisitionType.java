package com.gmail.pieceyukkuri.recipe_hunt.recipe;

/**
 * レシピの入手方法。
 *
 * ランダムプールに入るのは {@link #RANDOM} のみ。
 */
public enum AcquisitionType {
    /** ランダムプールから抽選。 */
    RANDOM,

    /** 特定モブを倒すとドロップ。 */
    MOB_KILL,

    /** 進捗で解放。 */
    ADVANCEMENT,

    /** 構造物で解放。 */
    STRUCTURE
}
