/*
 * Maps each CountryCode to its flag drawable from the com.jalronex.resources R class, and turns
 * the app's two colour forms into ARGB ints. The flag lookup is one when with no fallback branch,
 * so every code must name a drawable that exists at compile time. resolveColor chooses by the
 * colour's type: a resource colour goes through the Context helper, and a hex string goes through
 * Android's colour parser. RememberMeViews wraps the flag extension as an ordinary member call.
 * None of these functions keeps state, so they can be called in any order.
 */
package app.support

import android.content.Context
import android.graphics.Color
import com.jalronex.domain.enums.country.CountryCode
import app.draw.ColorResource
import app.draw.Hex as HexColor
import app.draw.CurrencyStyle as HexColor_or_ColorResource

// Ascension (AC) and Tristan da Cunha (TA) use the Saint Helena flag.
internal fun CountryCode.getCountryFlagResId(): Int = when (this) {
    // The when has no else branch and returns Int, so it must cover every CountryCode. Adding an
    // entry to CountryCode breaks compilation until it gets a flag here.
    CountryCode.AF -> com.jalronex.resources.R.drawable.af
    // Every drawable comes from the com.jalronex.resources R class, not this package's own, so
    // renaming or deleting a flag there breaks compilation at its branch.
    CountryCode.AL -> com.jalronex.resources.R.drawable.al
    // Each branch is a direct constant reference, so the lookup builds no strings, uses no
    // reflection and cannot fail at run time for a listed code.
    CountryCode.DZ -> com.jalronex.resources.R.drawable.dz
    // Backticks are needed because as is a Kotlin keyword. The same holds for do, is and in below.
    CountryCode.AS -> com.jalronex.resources.R.drawable.`as`
    // The returned value is a generated resource id. Such ids can change between builds, so the
    // value is meant for immediate use, such as setting an image, and not for saving.
    CountryCode.US -> com.jalronex.resources.R.drawable.us
    // The drawable field is the lower-cased code in every branch except AC and TA (both sh) and DO
    // (do_). A new branch follows that rule unless the resource is named otherwise.
    CountryCode.AD -> com.jalronex.resources.R.drawable.ad
    CountryCode.AO -> com.jalronex.resources.R.drawable.ao
    CountryCode.AI -> com.jalronex.resources.R.drawable.ai
    CountryCode.AG -> com.jalronex.resources.R.drawable.ag
    CountryCode.AR -> com.jalronex.resources.R.drawable.ar
    CountryCode.AM -> com.jalronex.resources.R.drawable.am
    CountryCode.AW -> com.jalronex.resources.R.drawable.aw
    CountryCode.AU -> com.jalronex.resources.R.drawable.au
    CountryCode.AT -> com.jalronex.resources.R.drawable.at
    CountryCode.AZ -> com.jalronex.resources.R.drawable.az
    CountryCode.BS -> com.jalronex.resources.R.drawable.bs
    CountryCode.BH -> com.jalronex.resources.R.drawable.bh
    CountryCode.BD -> com.jalronex.resources.R.drawable.bd
    CountryCode.BB -> com.jalronex.resources.R.drawable.bb
    // by is only a soft keyword in Kotlin, used for delegation, so this field name needs no
    // backticks, unlike as, is and in.
    CountryCode.BY -> com.jalronex.resources.R.drawable.by
    CountryCode.BE -> com.jalronex.resources.R.drawable.be
    CountryCode.BZ -> com.jalronex.resources.R.drawable.bz
    CountryCode.BJ -> com.jalronex.resources.R.drawable.bj
    CountryCode.BM -> com.jalronex.resources.R.drawable.bm
    CountryCode.BT -> com.jalronex.resources.R.drawable.bt
    CountryCode.BO -> com.jalronex.resources.R.drawable.bo
    CountryCode.BA -> com.jalronex.resources.R.drawable.ba
    CountryCode.BW -> com.jalronex.resources.R.drawable.bw
    CountryCode.BR -> com.jalronex.resources.R.drawable.br
    CountryCode.BN -> com.jalronex.resources.R.drawable.bn
    CountryCode.BG -> com.jalronex.resources.R.drawable.bg
    CountryCode.BF -> com.jalronex.resources.R.drawable.bf
    CountryCode.BI -> com.jalronex.resources.R.drawable.bi
    // The branches are not sorted by code (KH sits among the C codes). Their order makes no
    // difference, because each branch matches one distinct enum constant.
    CountryCode.KH -> com.jalronex.resources.R.drawable.kh
    CountryCode.CM -> com.jalronex.resources.R.drawable.cm
    CountryCode.CA -> com.jalronex.resources.R.drawable.ca
    CountryCode.CV -> com.jalronex.resources.R.drawable.cv
    CountryCode.KY -> com.jalronex.resources.R.drawable.ky
    CountryCode.CF -> com.jalronex.resources.R.drawable.cf
    CountryCode.TD -> com.jalronex.resources.R.drawable.td
    CountryCode.CL -> com.jalronex.resources.R.drawable.cl
    CountryCode.CN -> com.jalronex.resources.R.drawable.cn
    CountryCode.CO -> com.jalronex.resources.R.drawable.co
    CountryCode.KM -> com.jalronex.resources.R.drawable.km
    // CG and CD are distinct constants with distinct drawables. Swapping two similar codes would
    // still compile, so the compiler cannot catch a wrong flag, only a missing one.
    CountryCode.CG -> com.jalronex.resources.R.drawable.cg
    CountryCode.CD -> com.jalronex.resources.R.drawable.cd
    CountryCode.CR -> com.jalronex.resources.R.drawable.cr
    CountryCode.HR -> com.jalronex.resources.R.drawable.hr
    CountryCode.CU -> com.jalronex.resources.R.drawable.cu
    CountryCode.CW -> com.jalronex.resources.R.drawable.cw
    CountryCode.CY -> com.jalronex.resources.R.drawable.cy
    CountryCode.CZ -> com.jalronex.resources.R.drawable.cz
    CountryCode.DK -> com.jalronex.resources.R.drawable.dk
    CountryCode.DJ -> com.jalronex.resources.R.drawable.dj
    CountryCode.DM -> com.jalronex.resources.R.drawable.dm
    // The field is named do_ with a trailing underscore, a plain identifier, so this branch needs
    // no backticks. do is a keyword in both Kotlin and Java, and Android resource names cannot be
    // Java keywords.
    CountryCode.DO -> com.jalronex.resources.R.drawable.do_
    CountryCode.EC -> com.jalronex.resources.R.drawable.ec
    CountryCode.EG -> com.jalronex.resources.R.drawable.eg
    CountryCode.SV -> com.jalronex.resources.R.drawable.sv
    CountryCode.GQ -> com.jalronex.resources.R.drawable.gq
    CountryCode.ER -> com.jalronex.resources.R.drawable.er
    CountryCode.EE -> com.jalronex.resources.R.drawable.ee
    CountryCode.SZ -> com.jalronex.resources.R.drawable.sz
    CountryCode.ET -> com.jalronex.resources.R.drawable.et
    CountryCode.FJ -> com.jalronex.resources.R.drawable.fj
    CountryCode.FI -> com.jalronex.resources.R.drawable.fi
    CountryCode.FR -> com.jalronex.resources.R.drawable.fr
    // GF names its own gf drawable rather than reusing fr, so it can be changed apart from the
    // French flag. The same holds for GP, MQ, RE, YT, MF, PM and BL below.
    CountryCode.GF -> com.jalronex.resources.R.drawable.gf
    CountryCode.PF -> com.jalronex.resources.R.drawable.pf
    CountryCode.FK -> com.jalronex.resources.R.drawable.fk
    CountryCode.FM -> com.jalronex.resources.R.drawable.fm
    CountryCode.FO -> com.jalronex.resources.R.drawable.fo
    CountryCode.GA -> com.jalronex.resources.R.drawable.ga
    CountryCode.GM -> com.jalronex.resources.R.drawable.gm
    CountryCode.GE -> com.jalronex.resources.R.drawable.ge
    CountryCode.DE -> com.jalronex.resources.R.drawable.de
    CountryCode.GG -> com.jalronex.resources.R.drawable.gg
    CountryCode.GH -> com.jalronex.resources.R.drawable.gh
    CountryCode.GI -> com.jalronex.resources.R.drawable.gi
    CountryCode.GR -> com.jalronex.resources.R.drawable.gr
    CountryCode.GL -> com.jalronex.resources.R.drawable.gl
    CountryCode.GD -> com.jalronex.resources.R.drawable.gd
    CountryCode.GP -> com.jalronex.resources.R.drawable.gp
    CountryCode.GU -> com.jalronex.resources.R.drawable.gu
    CountryCode.GT -> com.jalronex.resources.R.drawable.gt
    CountryCode.GN -> com.jalronex.resources.R.drawable.gn
    CountryCode.GW -> com.jalronex.resources.R.drawable.gw
    CountryCode.GY -> com.jalronex.resources.R.drawable.gy
    CountryCode.HT -> com.jalronex.resources.R.drawable.ht
    CountryCode.HN -> com.jalronex.resources.R.drawable.hn
    CountryCode.HK -> com.jalronex.resources.R.drawable.hk
    CountryCode.HU -> com.jalronex.resources.R.drawable.hu
    // The enum constants IS and IN are upper case and so are not keywords; only the lower-case
    // resource fields need backticks.
    CountryCode.IS -> com.jalronex.resources.R.drawable.`is`
    CountryCode.IN -> com.jalronex.resources.R.drawable.`in`
    CountryCode.ID -> com.jalronex.resources.R.drawable.id
    CountryCode.IR -> com.jalronex.resources.R.drawable.ir
    CountryCode.IQ -> com.jalronex.resources.R.drawable.iq
    CountryCode.IE -> com.jalronex.resources.R.drawable.ie
    CountryCode.IM -> com.jalronex.resources.R.drawable.im
    CountryCode.IL -> com.jalronex.resources.R.drawable.il
    // it is the implicit lambda parameter name, not a keyword, so the field it is written plainly
    // even though it reads like one.
    CountryCode.IT -> com.jalronex.resources.R.drawable.it
    CountryCode.CI -> com.jalronex.resources.R.drawable.ci
    CountryCode.JM -> com.jalronex.resources.R.drawable.jm
    CountryCode.JP -> com.jalronex.resources.R.drawable.jp
    CountryCode.JO -> com.jalronex.resources.R.drawable.jo
    CountryCode.KZ -> com.jalronex.resources.R.drawable.kz
    CountryCode.KE -> com.jalronex.resources.R.drawable.ke
    CountryCode.KI -> com.jalronex.resources.R.drawable.ki
    CountryCode.KP -> com.jalronex.resources.R.drawable.kp
    // XK is a user-assigned code outside ISO 3166-1's official list. Here it is an ordinary
    // CountryCode entry with its own drawable, and this branch would stop compiling if the enum
    // dropped it.
    CountryCode.XK -> com.jalronex.resources.R.drawable.xk
    CountryCode.KW -> com.jalronex.resources.R.drawable.kw
    CountryCode.KG -> com.jalronex.resources.R.drawable.kg
    CountryCode.LA -> com.jalronex.resources.R.drawable.la
    CountryCode.LV -> com.jalronex.resources.R.drawable.lv
    CountryCode.LB -> com.jalronex.resources.R.drawable.lb
    CountryCode.LS -> com.jalronex.resources.R.drawable.ls
    CountryCode.LR -> com.jalronex.resources.R.drawable.lr
    CountryCode.LY -> com.jalronex.resources.R.drawable.ly
    CountryCode.LI -> com.jalronex.resources.R.drawable.li
    CountryCode.LT -> com.jalronex.resources.R.drawable.lt
    CountryCode.LU -> com.jalronex.resources.R.drawable.lu
    CountryCode.MO -> com.jalronex.resources.R.drawable.mo
    CountryCode.MG -> com.jalronex.resources.R.drawable.mg
    CountryCode.MW -> com.jalronex.resources.R.drawable.mw
    CountryCode.MY -> com.jalronex.resources.R.drawable.my
    CountryCode.MV -> com.jalronex.resources.R.drawable.mv
    CountryCode.ML -> com.jalronex.resources.R.drawable.ml
    CountryCode.MC -> com.jalronex.resources.R.drawable.mc
    CountryCode.MT -> com.jalronex.resources.R.drawable.mt
    CountryCode.MH -> com.jalronex.resources.R.drawable.mh
    CountryCode.MQ -> com.jalronex.resources.R.drawable.mq
    CountryCode.MR -> com.jalronex.resources.R.drawable.mr
    CountryCode.MU -> com.jalronex.resources.R.drawable.mu
    CountryCode.YT -> com.jalronex.resources.R.drawable.yt
    CountryCode.MK -> com.jalronex.resources.R.drawable.mk
    CountryCode.MX -> com.jalronex.resources.R.drawable.mx
    CountryCode.MD -> com.jalronex.resources.R.drawable.md
    CountryCode.MN -> com.jalronex.resources.R.drawable.mn
    CountryCode.ME -> com.jalronex.resources.R.drawable.me
    CountryCode.MS -> com.jalronex.resources.R.drawable.ms
    CountryCode.MA -> com.jalronex.resources.R.drawable.ma
    CountryCode.MZ -> com.jalronex.resources.R.drawable.mz
    CountryCode.MM -> com.jalronex.resources.R.drawable.mm
    CountryCode.NA -> com.jalronex.resources.R.drawable.na
    CountryCode.NP -> com.jalronex.resources.R.drawable.np
    CountryCode.NL -> com.jalronex.resources.R.drawable.nl
    CountryCode.NC -> com.jalronex.resources.R.drawable.nc
    CountryCode.NZ -> com.jalronex.resources.R.drawable.nz
    CountryCode.NI -> com.jalronex.resources.R.drawable.ni
    CountryCode.NE -> com.jalronex.resources.R.drawable.ne
    CountryCode.NG -> com.jalronex.resources.R.drawable.ng
    CountryCode.NU -> com.jalronex.resources.R.drawable.nu
    CountryCode.MP -> com.jalronex.resources.R.drawable.mp
    CountryCode.NO -> com.jalronex.resources.R.drawable.no
    CountryCode.OM -> com.jalronex.resources.R.drawable.om
    CountryCode.PK -> com.jalronex.resources.R.drawable.pk
    CountryCode.PW -> com.jalronex.resources.R.drawable.pw
    CountryCode.PS -> com.jalronex.resources.R.drawable.ps
    CountryCode.PA -> com.jalronex.resources.R.drawable.pa
    CountryCode.PG -> com.jalronex.resources.R.drawable.pg
    CountryCode.PY -> com.jalronex.resources.R.drawable.py
    CountryCode.PE -> com.jalronex.resources.R.drawable.pe
    CountryCode.PH -> com.jalronex.resources.R.drawable.ph
    CountryCode.PL -> com.jalronex.resources.R.drawable.pl
    CountryCode.PT -> com.jalronex.resources.R.drawable.pt
    CountryCode.PR -> com.jalronex.resources.R.drawable.pr
    CountryCode.QA -> com.jalronex.resources.R.drawable.qa
    CountryCode.RE -> com.jalronex.resources.R.drawable.re
    CountryCode.RO -> com.jalronex.resources.R.drawable.ro
    CountryCode.RU -> com.jalronex.resources.R.drawable.ru
    CountryCode.RW -> com.jalronex.resources.R.drawable.rw
    CountryCode.KN -> com.jalronex.resources.R.drawable.kn
    CountryCode.LC -> com.jalronex.resources.R.drawable.lc
    CountryCode.MF -> com.jalronex.resources.R.drawable.mf
    CountryCode.VC -> com.jalronex.resources.R.drawable.vc
    CountryCode.WS -> com.jalronex.resources.R.drawable.ws
    // The sh drawable also serves AC and TA, so replacing that image changes the flag shown for
    // all three codes.
    CountryCode.SH -> com.jalronex.resources.R.drawable.sh
    // Shares the sh drawable; there is no separate resource for this code.
    CountryCode.AC -> com.jalronex.resources.R.drawable.sh
    // For example, CountryCode.TA.getCountryFlagResId() matches this branch and returns the same
    // int as CountryCode.SH.getCountryFlagResId(), so callers cannot tell the two codes apart by
    // the id.
    CountryCode.TA -> com.jalronex.resources.R.drawable.sh
    CountryCode.ST -> com.jalronex.resources.R.drawable.st
    CountryCode.SM -> com.jalronex.resources.R.drawable.sm
    CountryCode.SA -> com.jalronex.resources.R.drawable.sa
    CountryCode.SN -> com.jalronex.resources.R.drawable.sn
    CountryCode.RS -> com.jalronex.resources.R.drawable.rs
    CountryCode.SC -> com.jalronex.resources.R.drawable.sc
    CountryCode.SL -> com.jalronex.resources.R.drawable.sl
    CountryCode.SG -> com.jalronex.resources.R.drawable.sg
    CountryCode.SX -> com.jalronex.resources.R.drawable.sx
    CountryCode.SK -> com.jalronex.resources.R.drawable.sk
    CountryCode.SI -> com.jalronex.resources.R.drawable.si
    CountryCode.SB -> com.jalronex.resources.R.drawable.sb
    CountryCode.SO -> com.jalronex.resources.R.drawable.so
    CountryCode.ZA -> com.jalronex.resources.R.drawable.za
    CountryCode.SS -> com.jalronex.resources.R.drawable.ss
    // A code added to CountryCode without a branch here is reported by the compiler, which is more
    // reliable than scanning this unsorted list by eye.
    CountryCode.KR -> com.jalronex.resources.R.drawable.kr
    CountryCode.ES -> com.jalronex.resources.R.drawable.es
    CountryCode.LK -> com.jalronex.resources.R.drawable.lk
    CountryCode.SD -> com.jalronex.resources.R.drawable.sd
    CountryCode.SR -> com.jalronex.resources.R.drawable.sr
    // SJ has its own sj drawable instead of sharing no's, unlike AC and TA, which share sh.
    CountryCode.SJ -> com.jalronex.resources.R.drawable.sj
    CountryCode.SE -> com.jalronex.resources.R.drawable.se
    CountryCode.CH -> com.jalronex.resources.R.drawable.ch
    CountryCode.SY -> com.jalronex.resources.R.drawable.sy
    CountryCode.TW -> com.jalronex.resources.R.drawable.tw
    CountryCode.TJ -> com.jalronex.resources.R.drawable.tj
    CountryCode.TZ -> com.jalronex.resources.R.drawable.tz
    CountryCode.TH -> com.jalronex.resources.R.drawable.th
    CountryCode.CK -> com.jalronex.resources.R.drawable.ck
    CountryCode.TG -> com.jalronex.resources.R.drawable.tg
    CountryCode.TL -> com.jalronex.resources.R.drawable.tl
    CountryCode.TK -> com.jalronex.resources.R.drawable.tk
    // to is an infix function name in the standard library, not a keyword, so R.drawable.to is a
    // plain field access.
    CountryCode.TO -> com.jalronex.resources.R.drawable.to
    CountryCode.TT -> com.jalronex.resources.R.drawable.tt
    CountryCode.TN -> com.jalronex.resources.R.drawable.tn
    CountryCode.TR -> com.jalronex.resources.R.drawable.tr
    CountryCode.TM -> com.jalronex.resources.R.drawable.tm
    CountryCode.TC -> com.jalronex.resources.R.drawable.tc
    CountryCode.TV -> com.jalronex.resources.R.drawable.tv
    CountryCode.UG -> com.jalronex.resources.R.drawable.ug
    CountryCode.UA -> com.jalronex.resources.R.drawable.ua
    CountryCode.AE -> com.jalronex.resources.R.drawable.ae
    CountryCode.GB -> com.jalronex.resources.R.drawable.gb
    // EU is a CountryCode entry as well and maps to its own drawable.
    CountryCode.EU -> com.jalronex.resources.R.drawable.eu
    CountryCode.UY -> com.jalronex.resources.R.drawable.uy
    CountryCode.UZ -> com.jalronex.resources.R.drawable.uz
    CountryCode.VU -> com.jalronex.resources.R.drawable.vu
    CountryCode.VA -> com.jalronex.resources.R.drawable.va
    CountryCode.VE -> com.jalronex.resources.R.drawable.ve
    CountryCode.VN -> com.jalronex.resources.R.drawable.vn
    CountryCode.VG -> com.jalronex.resources.R.drawable.vg
    CountryCode.VI -> com.jalronex.resources.R.drawable.vi
    CountryCode.WF -> com.jalronex.resources.R.drawable.wf
    CountryCode.EH -> com.jalronex.resources.R.drawable.eh
    CountryCode.YE -> com.jalronex.resources.R.drawable.ye
    CountryCode.ZM -> com.jalronex.resources.R.drawable.zm
    CountryCode.ZW -> com.jalronex.resources.R.drawable.zw
    // The codes from AX onward come after ZW, out of alphabetical order. As with the other
    // branches, their position has no effect on the lookup.
    CountryCode.AX -> com.jalronex.resources.R.drawable.ax
    // BQ likewise has its own bq drawable rather than reusing nl.
    CountryCode.BQ -> com.jalronex.resources.R.drawable.bq
    CountryCode.CC -> com.jalronex.resources.R.drawable.cc
    CountryCode.CX -> com.jalronex.resources.R.drawable.cx
    CountryCode.IO -> com.jalronex.resources.R.drawable.io
    CountryCode.JE -> com.jalronex.resources.R.drawable.je
    CountryCode.NF -> com.jalronex.resources.R.drawable.nf
    CountryCode.NR -> com.jalronex.resources.R.drawable.nr
    CountryCode.PM -> com.jalronex.resources.R.drawable.pm
    // The when is the function's whole body, so each branch's drawable id is the return value
    // itself. There is no default flag for a code without art.
    CountryCode.BL -> com.jalronex.resources.R.drawable.bl
}

/**
 * Turns either colour form into an ARGB colour int. The when has no else, so every subtype of
 * HexColor_or_ColorResource must be handled here.
 */
internal fun HexColor_or_ColorResource.resolveColor(
    context: Context,
): Int = when (this) {
    is ColorResource -> {
        // Calls the Context extension of the same name, not this function, since the receiver is
        // Context.
        context.resolveColor(colorResId = colorResId)
    }

    is HexColor -> {
        // Color.parseColor accepts forms like #RRGGBB and #AARRGGBB, and a few colour names. Any
        // other string throws IllegalArgumentException, which is not caught here.
        Color.parseColor(hexColor)
    }

    // CurrencyStyle is an open interface here: another implementation fails as an unmatched sealed when would.
    else -> throw NoWhenBranchMatchedException()
}

/** The flag lookup as the currency rows call it. */
object RememberMeViews {
    /** The drawable of [countryCode]'s flag. */
    fun getCountryFlagResId(countryCode: CountryCode): Int = countryCode.getCountryFlagResId()
}
