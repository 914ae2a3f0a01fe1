const test = require('node:test')
const assert = require('assert')
const fs = require('fs')
const { spawn } = require('child_process')
const mineflayer = require('mineflayer')

test('every job on the server, with a player', async () => {
	const dir = __dirname + '/../target/server'
	fs.rmSync(dir, { recursive: true, force: true })
	const server = spawn(__dirname + '/../server.sh')
	let log = '', bot
	server.stdout.on('data', d => log += d)
	const until = async (done) => {
		for (let i = 0; !done(); i++) {
			if (i > 900) throw new Error('timed out:\n' + log)
			await new Promise(r => setTimeout(r, 100))
		}
	}
	const lines = []
	const chat = async (act, want) => {
		lines.length = 0
		act()
		await until(() => lines.includes(want.at(-1)))
		assert.deepStrictEqual(lines, want)
	}
	const cleared = (name) => [...Array(201).fill(''), '[ClearChat] The chat was cleared by ' + name]
	const refusal = ['You are not allowed to clear the Chat! For help type /cc help']
	try {
		await until(() => log.includes('Done ('))
		assert.match(log, /ClearChat v1\.0 enabled/)
		assert.match(fs.readFileSync(dir + '/plugins/ClearChat/config.yml', 'utf8'), /cleared by %player%/)
		bot = mineflayer.createBot({ username: 'Alex', version: '1.8.8', auth: 'offline' })
		bot.on('message', m => lines.push(m.toString()))
		await until(() => lines.includes('Alex joined the game'))
		await chat(() => bot.chat('/cc'), refusal)
		await chat(() => bot.chat('/clearchat'), refusal)
		await chat(() => server.stdin.write('cc\n'), cleared('CONSOLE'))
		await chat(() => server.stdin.write('op Alex\n'), ['[Server: Opped Alex]'])
		await chat(() => bot.chat('/clearchat'), cleared('Alex'))
		bot.end()
		server.stdin.write('stop\n')
		await until(() => server.exitCode !== null)
		assert.match(log, /ClearChat v1\.0 disabled/)
	} finally {
		bot?.end()
		server.kill()
	}
})
