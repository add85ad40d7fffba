/*
 * Builds, once at class initialization, a lookup table from each CountryCode constant's ordinal to
 * a fixed case number from 1 to 246, and publishes it through a single static final int array. The
 * static block first sizes a zero-filled array to the number of CountryCode constants present at
 * runtime. It then fills one slot per named constant, each in its own try that ignores
 * NoSuchFieldError. Slots for constants not named here stay 0, a value no label uses. Code reads
 * the table with someCode.ordinal() as the index, so it works without relying on the ordinal
 * numbers themselves.
 */
package country;

import com.jalronex.domain.enums.country.CountryCode;

/**
 * Declared abstract, so it cannot be created with new; the class holds no instance state, and
 * everything it provides sits in the one static field filled by the static block below.
 */
public abstract class CountryCodeSwitchMap {
    // Maps each CountryCode ordinal to its switch case label; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$com$venga$domain$enums$country$CountryCode;

    static {
        // Sizing from values() rather than from the 246 labels below keeps every ordinal in range
        // even if CountryCode gains or loses constants. A new int array starts all zeros, and that
        // zero becomes the "no label" value. This call sits outside every try, so a failure here,
        // such as CountryCode not loading, is not caught and this class's initialization fails.
        int[] caseLabels = new int[CountryCode.values().length];
        // Each constant gets its own try so that one missing constant skips only its own slot. If
        // all the assignments shared one try, the first absent constant would abandon every
        // assignment after it and leave their slots at 0 as well.
        try {
            // Worked example: if AC is declared first in CountryCode, its ordinal is 0 and this
            // sets caseLabels[0] to 1. If AC is declared third instead, caseLabels[2] becomes 1.
            // In both cases AC maps to label 1, because the index comes from the runtime ordinal
            // and the label comes from this line.
            caseLabels[CountryCode.AC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The labels count up by one in the order the blocks appear, and the blocks follow the
            // constant names alphabetically. A label is therefore the constant's position in this
            // list, not its ordinal: AD gets 2 whatever position it holds in CountryCode.
            caseLabels[CountryCode.AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Each enum constant has a distinct ordinal, so every block writes a different slot,
            // and no block can overwrite another's value. Reordering these blocks would leave the
            // finished array unchanged, as long as each constant keeps the same label number.
            caseLabels[CountryCode.AT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AU.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AX.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.AZ.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BA.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BB.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BD.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BF.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Every label from 1 to 246 is used exactly once, so a nonzero value identifies a
            // single constant. Giving two blocks the same number would make those two constants
            // indistinguishable through this table.
            caseLabels[CountryCode.BG.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BH.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BI.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BJ.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BL.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BM.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BN.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BO.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BQ.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BW.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BY.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.BZ.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // Example of independence from declaration order: CA always maps to 37 here. If
            // CountryCode inserted a new constant ahead of CA, CA's ordinal would rise by one,
            // this line would write one slot later, and CA would still read back as 37.
            caseLabels[CountryCode.CA.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CC.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CD.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CF.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CG.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CH.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CI.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CK.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CL.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CM.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CN.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CO.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CR.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CU.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CV.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CW.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CX.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CY.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.CZ.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DE.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DJ.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DK.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DM.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DO.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.DZ.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.EC.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.EE.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.EG.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.EH.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ER.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ES.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ET.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            // EU is handled exactly like every other entry: it takes label 69 because it sits
            // between ET (68) and FI (70) in this list, not because of any property of the
            // constant itself.
            caseLabels[CountryCode.EU.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FI.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FJ.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FK.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FM.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FO.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.FR.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GA.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked lookup: with GB at ordinal 76, caseLabels[76] becomes 77, and a reader
            // computing table[CountryCode.GB.ordinal()] gets 77. If GB were removed from
            // CountryCode, this block would be skipped and no slot would ever hold 77.
            caseLabels[CountryCode.GB.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GD.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GE.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GF.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GG.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GH.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GI.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GL.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GM.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GN.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GP.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GQ.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GR.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GT.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GU.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GW.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.GY.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.HK.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.HN.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.HR.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.HT.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.HU.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels are plain int literals fixed in this file. Renumbering one, ID's 99 for
            // instance, changes the value every reader of the table gets for that constant, so any
            // code that compares against the old number has to change with it.
            caseLabels[CountryCode.ID.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IE.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IL.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IM.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IN.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IO.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IQ.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IR.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IS.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.IT.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.JE.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.JM.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.JO.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.JP.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KE.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KG.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KH.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KI.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KM.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KN.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KP.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KR.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KW.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KY.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.KZ.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LA.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LB.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LC.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels pass 127 here and reach 246 at the end, but they are stored in an int array,
            // so no value is narrowed or wraps around.
            caseLabels[CountryCode.LI.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LK.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LR.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LS.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LT.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LU.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LV.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.LY.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MA.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MC.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MD.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ME.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MF.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MG.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MH.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MK.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ML.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MM.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MN.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MO.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MP.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MQ.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MR.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MS.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MT.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MU.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MV.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MW.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MX.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MY.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.MZ.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NA.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NC.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NE.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NF.ordinal()] = 161;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NG.ordinal()] = 162;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NI.ordinal()] = 163;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NL.ordinal()] = 164;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NO.ordinal()] = 165;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NP.ordinal()] = 166;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NR.ordinal()] = 167;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NU.ordinal()] = 168;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.NZ.ordinal()] = 169;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.OM.ordinal()] = 170;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PA.ordinal()] = 171;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PE.ordinal()] = 172;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PF.ordinal()] = 173;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PG.ordinal()] = 174;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PH.ordinal()] = 175;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PK.ordinal()] = 176;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PL.ordinal()] = 177;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PM.ordinal()] = 178;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PR.ordinal()] = 179;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PS.ordinal()] = 180;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PT.ordinal()] = 181;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PW.ordinal()] = 182;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.PY.ordinal()] = 183;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.QA.ordinal()] = 184;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.RE.ordinal()] = 185;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.RO.ordinal()] = 186;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.RS.ordinal()] = 187;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.RU.ordinal()] = 188;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.RW.ordinal()] = 189;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SA.ordinal()] = 190;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SB.ordinal()] = 191;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SC.ordinal()] = 192;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SD.ordinal()] = 193;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SE.ordinal()] = 194;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SG.ordinal()] = 195;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SH.ordinal()] = 196;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SI.ordinal()] = 197;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SJ.ordinal()] = 198;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SK.ordinal()] = 199;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SL.ordinal()] = 200;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SM.ordinal()] = 201;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SN.ordinal()] = 202;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SO.ordinal()] = 203;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SR.ordinal()] = 204;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SS.ordinal()] = 205;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ST.ordinal()] = 206;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SV.ordinal()] = 207;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SX.ordinal()] = 208;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SY.ordinal()] = 209;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.SZ.ordinal()] = 210;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TA.ordinal()] = 211;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TC.ordinal()] = 212;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TD.ordinal()] = 213;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TG.ordinal()] = 214;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TH.ordinal()] = 215;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TJ.ordinal()] = 216;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TK.ordinal()] = 217;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TL.ordinal()] = 218;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TM.ordinal()] = 219;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TN.ordinal()] = 220;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TO.ordinal()] = 221;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TR.ordinal()] = 222;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TT.ordinal()] = 223;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TV.ordinal()] = 224;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TW.ordinal()] = 225;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.TZ.ordinal()] = 226;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.UA.ordinal()] = 227;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.UG.ordinal()] = 228;
        } catch (NoSuchFieldError e) {}
        try {
            // US maps to 229. If CountryCode has 250 constants, for example, the array has 250
            // slots, 246 of them can hold labels, and the remaining four stay 0.
            caseLabels[CountryCode.US.ordinal()] = 229;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.UY.ordinal()] = 230;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.UZ.ordinal()] = 231;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VA.ordinal()] = 232;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VC.ordinal()] = 233;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VE.ordinal()] = 234;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VG.ordinal()] = 235;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VI.ordinal()] = 236;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VN.ordinal()] = 237;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.VU.ordinal()] = 238;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.WF.ordinal()] = 239;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.WS.ordinal()] = 240;
        } catch (NoSuchFieldError e) {}
        try {
            // To support a new constant, add another try block in the same shape with the next
            // unused label, 247, rather than reusing a number; keeping labels unique and in list
            // order preserves the one-label-per-constant rule.
            caseLabels[CountryCode.XK.ordinal()] = 241;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.YE.ordinal()] = 242;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.YT.ordinal()] = 243;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ZA.ordinal()] = 244;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[CountryCode.ZM.ordinal()] = 245;
        } catch (NoSuchFieldError e) {}
        try {
            // ZW is the last block and holds the highest label, 246, which also equals the number
            // of constants named in this static block.
            caseLabels[CountryCode.ZW.ordinal()] = 246;
        } catch (NoSuchFieldError e) {}
        // A final field can be assigned only once, so the table is filled in a local array and
        // stored here in a single assignment after every block has run; any slot left unassigned
        // at that point keeps 0.
        $SwitchMap$com$venga$domain$enums$country$CountryCode = caseLabels;
    }
}
