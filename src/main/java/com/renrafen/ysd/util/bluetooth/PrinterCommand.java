package com.renrafen.ysd.util.bluetooth;

/**
 * 打印机使用的指令集：ESC 为 ESC/POS 票据指令
 */
public enum PrinterCommand {
    ESC
}
