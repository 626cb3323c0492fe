/*
 * Builds the client-side mesh for a set of gear parts: a hood, a backpack, belt gear with side
 * pouches, a satchel and a tilted scroll, each added as a named child directly under one root
 * part. LAYER_LOCATION names the layer this definition is meant for. It is plain data that
 * createBodyLayer never reads. The mesh is rebuilt from scratch on every call and no state is
 * shared between calls.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Both members are static, so the class needs no instance.
 */
public class RecipeCollectorLayerModel {
    // 登録用の住所（Modelの登録）
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("recipe_hunt", "recipe_collector"), "main");

    // モデルの形を作る関数
    public static LayerDefinition createBodyLayer() {
        // A new mesh per call means each returned definition owns its own part tree, and nothing
        // is cached.
        MeshDefinition mesh = new MeshDefinition();
        // Every part below hangs directly off this root, so each pose is an offset from the root
        // origin and not from another part. Each box is preceded by its own m_171514_ call, and
        // the value pairs climb along rows at 64, 78, 91 and 102, so a moved or added box needs a
        // pair not already used. A box given a CubeDeformation grows on every side by that amount:
        // the hood's first 6×2×6 box with 0.5 covers 7×3×7.
        PartDefinition root = mesh.m_171576_();

        // 1. 補助ルート: フード（頭にかぶる部分）
        root.m_171599_("hood", CubeListBuilder.m_171558_()
                        .m_171514_(0, 64)
                        .m_171488_(-3.0f, -12.0f, -3.0f, 6.0f, 2.0f, 6.0f, new CubeDeformation(0.5f))
                        .m_171514_(25, 64)
                        .m_171488_(-4.0f, -1.0f, 4.0f, 8.0f, 7.0f, 1.0f, new CubeDeformation(0.25f)),
                PartPose.f_171404_);

        // 2. 補助ルート: 背負い鞄（背面へ背負う）
        root.m_171599_("backpack", CubeListBuilder.m_171558_()
                        .m_171514_(44, 64)
                        .m_171481_(-4.0f, -4.0f, 4.0f, 8.0f, 9.0f, 4.0f)
                        .m_171514_(69, 64)
                        .m_171488_(-4.0f, -5.0f, 4.0f, 8.0f, 3.0f, 4.0f, new CubeDeformation(0.4f))
                        .m_171514_(94, 64)
                        .m_171488_(-4.0f, 4.0f, 4.0f, 8.0f, 2.0f, 4.0f, new CubeDeformation(0.2f))
                        .m_171514_(119, 64)
                        .m_171488_(2.0f, -6.0f, -4.0f, 2.0f, 11.0f, 1.0f, new CubeDeformation(0.5f))
                        .m_171514_(0, 78)
                        .m_171488_(-4.0f, -6.0f, -4.0f, 2.0f, 11.0f, 1.0f, new CubeDeformation(0.5f))
                        .m_171514_(7, 78)
                        .m_171488_(2.0f, -6.0f, -4.0f, 2.0f, 1.0f, 8.0f, new CubeDeformation(0.5f))
                        .m_171514_(28, 78)
                        .m_171488_(-4.0f, -6.0f, -4.0f, 2.0f, 1.0f, 8.0f, new CubeDeformation(0.5f))
                        .m_171514_(49, 78)
                        .m_171481_(-3.0f, -9.0f, 5.0f, 2.0f, 5.0f, 2.0f)
                        .m_171514_(58, 78)
                        .m_171481_(-1.0f, -8.0f, 6.0f, 2.0f, 4.0f, 2.0f)
                        .m_171514_(67, 78)
                        .m_171481_(1.0f, -9.0f, 5.0f, 2.0f, 5.0f, 2.0f)
                        .m_171514_(76, 78)
                        .m_171481_(-4.0f, 1.0f, 8.0f, 8.0f, 2.0f, 2.0f),
                PartPose.m_171419_(0.0f, 6.0f, 0.0f));

        // 3. 補助ルート: ベルト装備（ベルト + 側面ポーチ群）
        root.m_171599_("beltgear", CubeListBuilder.m_171558_()
                        .m_171514_(0, 91)
                        .m_171481_(-5.0f, -2.0f, -4.0f, 10.0f, 2.0f, 8.0f)
                        .m_171514_(37, 91)
                        .m_171481_(-6.0f, 0.0f, -3.0f, 2.0f, 6.0f, 2.0f)
                        .m_171514_(46, 91)
                        .m_171481_(-6.0f, 0.0f, -1.0f, 2.0f, 5.0f, 2.0f)
                        .m_171514_(55, 91)
                        .m_171481_(4.0f, 0.0f, -3.0f, 2.0f, 6.0f, 2.0f)
                        .m_171514_(64, 91)
                        .m_171481_(4.0f, 0.0f, -1.0f, 2.0f, 5.0f, 2.0f)
                        .m_171514_(73, 91)
                        .m_171481_(5.0f, -1.0f, 3.0f, 1.0f, 2.0f, 1.0f)
                        .m_171514_(78, 91)
                        .m_171481_(4.0f, 1.0f, 2.0f, 3.0f, 1.0f, 3.0f)
                        .m_171514_(91, 91)
                        .m_171481_(4.0f, 2.0f, 2.0f, 3.0f, 3.0f, 3.0f)
                        .m_171514_(104, 91)
                        .m_171481_(4.0f, 5.0f, 2.0f, 3.0f, 1.0f, 3.0f),
                PartPose.m_171419_(0.0f, 12.0f, 0.0f));

        // 4. 補助ルート: サッチェル（サイドバッグ）
        root.m_171599_("satchel", CubeListBuilder.m_171558_()
                        .m_171514_(0, 102)
                        .m_171481_(-7.0f, -3.0f, -1.0f, 3.0f, 6.0f, 4.0f)
                        .m_171514_(15, 102)
                        .m_171488_(-7.0f, -4.0f, -1.0f, 3.0f, 2.0f, 4.0f, new CubeDeformation(0.3f))
                        .m_171514_(30, 102)
                        .m_171481_(-6.0f, -7.0f, 0.0f, 1.0f, 4.0f, 2.0f),
                PartPose.m_171419_(0.0f, 6.0f, 0.0f));

        // 5. 巻物パーツ（傾けて配置する）
        root.m_171599_("scroll", CubeListBuilder.m_171558_()
                        .m_171514_(37, 102)
                        .m_171481_(-4.0f, 3.05f, -4.95f, 8.0f, 3.0f, 3.0f),
                PartPose.m_171423_(0.0f, 3.0f, -1.0f, -0.75f, 0.0f, 0.0f));

        // Box corners are relative to each part's pose. For example, the backpack's first box
        // spans x -4..4, y -4..5 and z 4..8, and with the pose's y of 6 it sits at y 2..11 from
        // the root. The scroll is offset to (0, 3, -1) and tilted by -0.75 on its first rotation
        // value.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
