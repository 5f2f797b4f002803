// Stand-in back end (not the real services): one small Node server on 127.0.0.1 that serves the running app
// from the JSON files in data/. It answers the remote configuration (every service's URL pointed at this
// server), the mobile and content-delivery services' entities (by slug or id, paged), the channel schedule,
// search, favourites, a signed-in user's progressions (each show's current episode and the resume row built from
// them) and the version status, the OAuth device flow and its tokens, the socket
// token and the Socket.IO namespace, the Brightcove catalog's playback service, a placeholder for every image
// and a quiet tone, as long as its video, for every media URL. Each answer is computed from the request over the data;
// favourites, progressions, device codes and tokens are kept for the run only.
//
//   node server.js [--port N]        (N = 0 or absent: a free port)
// Once listening it prints one line to stdout, and logs each request to stderr:
//   READY port=<port> config.baseUrl=<url> catalog.baseUrl=<url>
// Two requests stand in for what happens elsewhere (README, "Back-end stand-in"):
//   POST /connect/approve?user_code=CODE              a person approves the device code as the data's account
//   POST /socket/events/EVENT?user=ID [JSON payload]  another device or the account page tells ID's sockets EVENT
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const read = (name) => JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name), 'utf8'));
const file = (name) => fs.readFileSync(path.join(__dirname, 'data', 'files', name));
const pathOf = (url) => new URL(url).pathname;
// The data write this server's own root as SELF; every answer carries the address it listens on instead.
const SELF = 'http://127.0.0.1/';
const PAGE_SIZE = 4; // entities of a page whose request names no count
const POLL_INTERVAL = 2; // seconds between a device's token requests
const TOKEN_LIFE = 3600; // seconds an id token lasts

const config = read('config.json');
const settings = config.configurationValues.prod;
const account = read('account.json');
const accountId = account['custom:idQUB'];
const searchable = read('search.json');
const grid = read('schedule.json');
const versions = read('versions.json');
const playback = read('playback.json');
const png = file('placeholder.png'), svg = file('placeholder.svg'), sound = file('sound.wav');

/** A service's entities by slug and by id: each listed entity first, then each one nested in them (not the presentations). */
function indexOf(entities) {
  const bySlug = new Map(), byId = new Map();
  const add = (e) => {
    if (e.slug != null && !bySlug.has(e.slug)) bySlug.set(e.slug, e);
    if (e.id != null && !byId.has(String(e.id))) byId.set(String(e.id), e);
  };
  const walk = (v) => {
    if (Array.isArray(v)) return v.forEach(walk);
    if (v === null || typeof v !== 'object') return;
    if (v.discriminator && !v.discriminator.endsWith('PresentationEntity')) add(v);
    Object.values(v).forEach(walk);
  };
  entities.forEach(add);
  walk(entities);
  return { bySlug, byId };
}
const mobile = indexOf(fs.readdirSync(path.join(__dirname, 'data', 'mobile')).sort().flatMap((f) => read('mobile/' + f)));
const cds = indexOf(read('cds.json'));

/** Each video of the mobile data by id, with its season's number. */
const videos = new Map();
(function walk(v, seasonNumber) {
  if (Array.isArray(v)) return v.forEach((x) => walk(x, seasonNumber));
  if (v === null || typeof v !== 'object') return;
  if (v.discriminator === 'VideoSeasonEntity') seasonNumber = v.seasonNumber;
  if (v.discriminator === 'VideoEntity' && !videos.has(String(v.id))) videos.set(String(v.id), { video: v, seasonNumber });
  Object.values(v).forEach((x) => walk(x, seasonNumber));
})([...mobile.byId.values()]);

const notFound = (message) => [404, { code: 404, message }];

/** The entity asked by slug or id, its own entities paged by offset and count, next naming the page after (none after the last). */
function entity(index, q) {
  const found = q.has('slug') ? index.bySlug.get(q.get('slug')) : index.byId.get(q.get('id'));
  if (!found) return notFound(`no entity with ${q.has('slug') ? 'slug ' + q.get('slug') : 'id ' + q.get('id')}`);
  if (!Array.isArray(found.associatedEntities)) return [200, found];
  const offset = Number(q.get('offset') ?? 0), count = Number(q.get('count') ?? PAGE_SIZE), end = offset + count;
  const next = end < found.associatedEntities.length
    ? `v1/entities?slug=${encodeURIComponent(found.slug)}&offset=${end}&count=${count}` : null;
  return [200, { ...found, associatedEntities: found.associatedEntities.slice(offset, end), next }];
}

const addDays = (day, n) => new Date(Date.parse(day + 'T00:00:00Z') + n * 86400000).toISOString().slice(0, 10);
const montreal = new Intl.DateTimeFormat('en-US', { timeZone: 'America/Montreal', timeZoneName: 'longOffset' });
/** The day at a time of the data's day grid ("24:00" is the next midnight), as Montreal's wall clock with its offset. */
function at(day, time) {
  if (time === '24:00') [day, time] = [addDays(day, 1), '00:00'];
  const local = `${day}T${time}:00`;
  return local + montreal.formatToParts(new Date(local + 'Z')).find((p) => p.type === 'timeZoneName').value.slice(3);
}

/** Each channel's day grid dated for every day from the day before startDate (Montreal lags this machine) to endDate. */
function schedule(q) {
  const start = q.get('startDate') ?? '', end = q.get('endDate') ?? '';
  if (!/^\d{4}-\d\d-\d\d$/.test(start) || !/^\d{4}-\d\d-\d\d$/.test(end)) return [400, { code: 400, message: 'startDate and endDate are yyyy-MM-dd' }];
  const days = [];
  for (let day = addDays(start, -1); day <= end; day = addDays(day, 1)) days.push(day);
  return [200, { items: grid.items.map((channel) => ({ tvChannel: channel.tvChannel, items: days.flatMap((day) =>
    channel.items.map((e) => ({ ...e, dateStart: at(day, e.dateStart), dateEnd: at(day, e.dateEnd) }))) })) }];
}

const words = (text) => String(text ?? '').normalize('NFD').replace(/[\u0300-\u036f]/g, '').toLowerCase().split(/[^a-z0-9]+/).filter(Boolean);
/** For each query, the contents of its typologies that have, in their name, show or channel, a word starting with each word asked. */
function search(queries) {
  if (!Array.isArray(queries)) return [400, { code: 400, message: 'the body is a list of queries' }];
  return [200, queries.map((query) => {
    const asked = words(query.query);
    const found = searchable.filter((c) => asked.length > 0 && (!query.typology || query.typology.includes(c.typology)) &&
      asked.every((w) => words(`${c.name} ${c.showName ?? ''} ${c.channel ?? ''}`).some((x) => x.startsWith(w))));
    return { results: found.slice(0, query.limit ?? found.length) };
  })];
}

const older = (a, b) => {
  const [x, y] = [a, b].map((v) => String(v).split('.').map(Number));
  const i = [0, 1, 2].find((k) => (x[k] || 0) !== (y[k] || 0));
  return i !== undefined && (x[i] || 0) < (y[i] || 0);
};
/** An update is forced below the family's minimum version and suggested below its latest. */
function versionStatus(q) {
  const known = versions[q.get('familyType')]?.[q.get('platform')];
  if (!known) return notFound(`no versions of ${q.get('familyType')} on ${q.get('platform')}`);
  const suggest = older(q.get('appVersion') ?? '0', known.latestVersion);
  return [200, { forceUpdate: older(q.get('appVersion') ?? '0', known.minimumVersion), suggestUpdate: suggest,
    suggestedVersion: suggest ? known.latestVersion : null }];
}

// Tokens: id tokens are JWTs signed for this run (the app decodes them and reads their claims); access,
// refresh and socket tokens are random and remembered with their user.
const secret = crypto.randomBytes(32);
const now = () => Math.floor(Date.now() / 1000);
const encode = (v) => Buffer.from(JSON.stringify(v)).toString('base64url');
const sign = (text) => crypto.createHmac('sha256', secret).update(text).digest('base64url');
const random = () => crypto.randomBytes(24).toString('hex');
function jwt(claims) {
  const text = `${encode({ alg: 'HS256', typ: 'JWT' })}.${encode({ ...claims, exp: now() + TOKEN_LIFE })}`;
  return `${text}.${sign(text)}`;
}
/** The claims of a token this run signed and that has not expired, else null. */
function claimsOf(token) {
  const [head, body, signature] = token.split('.');
  if (!signature || sign(`${head}.${body}`) !== signature) return null;
  const claims = JSON.parse(Buffer.from(body, 'base64url'));
  return claims.exp > now() ? claims : null;
}
const userOfToken = new Map(); // access and socket tokens → user id
const refreshTokens = new Map(); // refresh token → user id
const devices = new Map(); // device code → { userCode, approved }
function tokens(refreshToken) {
  const accessToken = random();
  userOfToken.set(accessToken, accountId);
  refreshTokens.set(refreshToken, accountId);
  return { access_token: accessToken, refresh_token: refreshToken, id_token: jwt(account), token_type: 'Bearer', expires_in: TOKEN_LIFE };
}
const userCode = () => Array.from(crypto.randomBytes(6), (b) => 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789'[b % 32]).join('');

/** The token endpoint: the device flow, a refresh, and the guest token (client credentials). */
function token({ req, body }) {
  const connect = settings.connect;
  switch (body.grant_type) {
    case 'device_flow': {
      const device = body.client_id === connect.clientId && devices.get(body.device_code);
      if (!device) return [400, { error: 'invalid_grant' }];
      if (!device.approved) return [400, { error: 'authorization_pending' }];
      devices.delete(body.device_code);
      return [200, tokens(random())];
    }
    case 'refresh_token':
      return refreshTokens.has(body.refresh_token) ? [200, tokens(body.refresh_token)]
        : [400, { error: 'forbidden_access', error_description: 'unknown refresh token' }];
    case 'client_credentials': {
      const [id, key] = Buffer.from((req.headers.authorization ?? '').replace(/^Basic /i, ''), 'base64').toString().split(':');
      if (id !== connect.guestClientId || key !== connect.guestClientSecret) return [400, { error: 'invalid_client' }];
      return [200, { access_token: jwt({ client_id: id }), token_type: 'Bearer', expires_in: TOKEN_LIFE }];
    }
    default:
      return [400, { error: 'unsupported_grant_type' }];
  }
}

const favourites = new Map(); // user id → what the user added (the add request's body), newest first
const favouritesOf = (user) => favourites.get(user) ?? favourites.set(user, []).get(user);
const keysOf = (favourite) => [favourite.id, favourite.externalInfo?.externalId].filter((k) => k != null).map(String);
// user id → (content id → progression), the last saved last; the data's account starts with data/progressions.json
const progressions = new Map([[accountId, new Map(read('progressions.json').map((p) => [String(p.contentId), p]))]]);
const progressionsOf = (user) => progressions.get(user) ?? progressions.set(user, new Map()).get(user);
const parentOf = (video) => video.videoShow ?? video.videoParent;
/** A video as the progress service names it: its slug, season, episode and length. */
function presented(id) {
  const { video, seasonNumber } = videos.get(String(id));
  return { slug: video.slug, seasonNumber: video.videoShow ? seasonNumber : null,
    episodeNumber: video.episodeNumber == null ? null : Number(video.episodeNumber), durationMillis: video.durationMillis };
}
/** Where the user is in a show or movie: the video last played, or the one after it once completed; else its first video. */
function currentEntity(user, parentId) {
  const last = [...progressionsOf(user).values()].filter((p) => videos.has(String(p.contentId)) &&
    String(parentOf(videos.get(String(p.contentId)).video)?.id) === parentId).at(-1);
  if (last && !last.isCompleted) return [200, { label: 'Reprendre', progress: Number(last.progress), video: presented(last.contentId) }];
  const next = last ? videos.get(String(last.contentId)).video.nextVideo : mobile.byId.get(parentId)?.mainVideo;
  if (!next || !videos.has(String(next.id))) return notFound(`no current entity of ${parentId}`);
  return [200, { label: 'Regarder', progress: 0, video: presented(next.id) }];
}
/** The resume row: the user's unfinished progressions, the last played first, an episode as its show (once each). */
function resumeRow(row, user) {
  const shown = new Set();
  const entities = [...(progressions.get(user) ?? new Map()).values()].reverse().filter((p) => !p.isCompleted && !p.hidden).flatMap((p) => {
    const found = videos.get(String(p.contentId));
    if (!found) return cds.byId.has(String(p.contentId)) ? [cds.byId.get(String(p.contentId))] : [];
    const { video, seasonNumber } = found, show = video.videoShow && mobile.byId.get(String(video.videoShow.id));
    if (!show) return [{ discriminator: 'VideoPresentationEntity', id: video.id, slug: video.slug, typology: 'VIDEO', label: video.name,
      mainImage: video.thumbnailImage }];
    if (shown.has(show.id)) return [];
    shown.add(show.id);
    return [{ discriminator: 'VideoShowPresentationEntity', id: show.id, slug: show.slug, typology: 'VIDEO_SHOW', label: show.name,
      secondaryLabel: `Saison ${seasonNumber}, épisode ${video.episodeNumber}`, mainImage: show.image }];
  });
  return { ...row, associatedEntities: entities };
}

// Routes: method, path (":name" a part, "*" the rest), handler; guard "any" refuses a token this run did not sign
// (401, which makes the app refresh or ask a guest token), "user" also asks for a signed-in user's; key: the x-api-key asked.
const routes = [];
function on(method, pattern, handler, options = {}) {
  const source = pattern.replace(/[.+?^${}()|[\]\\]/g, '\\$&').replace(/\*/g, '.*').replace(/:(\w+)/g, '(?<$1>[^/]+)');
  routes.push({ method, pattern: new RegExp(`^${source}$`), handler, ...options });
}
const MOBILE = pathOf(settings.qubMobile.url), CDS = pathOf(settings.qubCDS.url), SEARCH = pathOf(settings.qubSearch.url);
const LIBRARY = pathOf(settings.qubApi.libraryServiceUrl), PROGRESS = pathOf(settings.qubApi.progressServiceUrl);
const CONNECT = pathOf(settings.connect.url), SOCKET = pathOf(settings.socket.url);
const mobileKey = { guard: 'any', key: settings.qubMobile.apiKey };
const cdsKey = { guard: 'any', key: settings.qubCDS.apiKey };

on('GET', '/configurations/:app/:platform/:version', ({ q, params }) => {
  if (params.app !== config.appName || params.platform !== config.platform) return notFound(`no configuration of ${params.app} on ${params.platform}`);
  const held = q.get('appConfigVersion') === config.configAppVersion && q.get('increment') === String(config.increment);
  return held ? [204] : [200, config];
});
on('GET', MOBILE + 'v1/entities', ({ q }) => entity(mobile, q), mobileKey);
on('GET', MOBILE + 'v1/versionStatus', ({ q }) => versionStatus(q), mobileKey);
on('GET', MOBILE + 'v1/library', ({ q, user }) => {
  const found = favouritesOf(user).map((f) => mobile.byId.get(String(f.id))).filter(Boolean);
  const offset = Number(q.get('offset') ?? 0);
  return [200, found.slice(offset, offset + Number(q.get('count') ?? found.length))];
}, { ...mobileKey, guard: 'user' });
on('GET', CDS + 'v1/entities', ({ q, user }) => entity(q.get('slug') === settings.app.resumePlayingSlug ?
  { bySlug: new Map([[q.get('slug'), resumeRow(cds.bySlug.get(q.get('slug')), user)]]) } : cds, q), cdsKey);
on('GET', CDS + 'v1/tvatvschedule', ({ q }) => schedule(q), cdsKey);
on('POST', SEARCH + 'v3/contents/batch', ({ body }) => search(body), { guard: 'any', key: settings.qubSearch.apiKey });

on('POST', LIBRARY + 'v1/library', ({ body, user }) => {
  const keys = keysOf(body ?? {}), list = favouritesOf(user);
  if (!keys.length) return [400, { code: 400, message: 'neither id nor externalInfo.externalId' }];
  if (!list.some((f) => keysOf(f).some((k) => keys.includes(k)))) list.unshift(body);
  return [201];
}, { guard: 'user' });
on('DELETE', LIBRARY + 'v1/library/:id', ({ params, user }) => {
  favourites.set(user, favouritesOf(user).filter((f) => !keysOf(f).includes(params.id)));
  return [204];
}, { guard: 'user' });
on('GET', LIBRARY + 'v1/library/state', ({ q, user }) =>
  [200, Object.fromEntries(q.getAll('contentIds').map((id) => [id, favouritesOf(user).some((f) => keysOf(f).includes(id))]))], { guard: 'user' });

on('GET', PROGRESS + 'v1/progressions', ({ q, user }) =>
  [200, q.getAll('contentIds').map((id) => progressionsOf(user).get(id)).filter(Boolean)], { guard: 'user' });
on('GET', PROGRESS + 'v1/progressions/:id', ({ params, user }) => progressionsOf(user).has(params.id)
  ? [200, progressionsOf(user).get(params.id)] : notFound(`no progression of ${params.id}`), { guard: 'user' });
on('POST', PROGRESS + 'v1/progressions', ({ body, user }) => {
  if (body?.contentId == null) return [400, { code: 400, message: 'no contentId' }];
  progressionsOf(user).delete(String(body.contentId));
  progressionsOf(user).set(String(body.contentId), body);
  return [204];
}, { guard: 'user' });
on('GET', PROGRESS + 'v1/currentEntity/:id', ({ params, user }) => currentEntity(user, params.id), { guard: 'user' });

on('POST', CONNECT + 'api/device', ({ body }) => {
  if (body.client_id !== settings.connect.clientId) return [400, { error: 'invalid_client' }];
  const device = { deviceCode: random(), userCode: userCode(), approved: false };
  devices.set(device.deviceCode, device);
  return [200, { device_code: device.deviceCode, user_code: device.userCode, verification_url: settings.connect.urlAndroidTV, interval: POLL_INTERVAL }];
});
for (const url of new Set([settings.connect.url + 'api/token', settings.connect.url + settings.connect.tokenEndpoint, settings.connect.guestTokenUrl]))
  on('POST', pathOf(url), token);
on('POST', pathOf(settings.connect.urlAndroidTV), ({ q, body }) => {
  const code = String(q.get('user_code') ?? body?.user_code ?? '').toUpperCase();
  const device = [...devices.values()].find((d) => d.userCode === code);
  if (!device) return notFound(`no device waits with user code ${code}`);
  device.approved = true;
  return [200, { user_code: code, approved_as: account.email }];
});

on('POST', pathOf(settings.socket.url + settings.socket.tokenPath), ({ user }) => {
  const socketToken = random();
  userOfToken.set(socketToken, user);
  return [200, { socketToken }];
}, { guard: 'user' });
const EVENTS = ['other_device_start_video', 'other_device_start_music', 'user_deleted'];
const room = (user) => 'user:' + user;
on('POST', SOCKET + '/events/:event', async ({ params, q, body }) => {
  const user = q.get('user') ?? accountId;
  if (!EVENTS.includes(params.event)) return notFound(`no socket event ${params.event} (known: ${EVENTS.join(', ')})`);
  if (user !== accountId) return notFound(`no user ${user}`);
  const reached = await sockets.in(room(user)).fetchSockets();
  sockets.to(room(user)).emit(params.event, body && typeof body === 'object' ? body : {});
  return [200, { event: params.event, user, sockets: reached.length }];
});

on('GET', '/playback/accounts/:account/videos/ref::ref', ({ req, params }) => {
  const media = settings.mediaPlayer;
  if (params.account !== media.brightcoveAccountId || req.headers['bcov-policy'] !== media.brightcoveKey)
    return [401, [{ error_code: 'INVALID_POLICY_KEY', message: 'no such account and policy key' }]];
  const video = playback.find((v) => v.reference_id === decodeURIComponent(params.ref));
  return video ? [200, video] : [404, [{ error_code: 'VIDEO_NOT_FOUND', message: `no video with reference id ${params.ref}` }]];
});
for (const images of ['/images/*', pathOf(settings.logos.baseUrl) + '/*'])
  on('GET', images, ({ pathname }) => pathname.endsWith('.svg') ? [200, svg, 'image/svg+xml'] : [200, png, 'image/png']);
/** A video's media: the tone repeated for as long as its catalog entry lasts (a resumed position lies within it), else the tone once. */
function mediaOf(pathname) {
  const video = playback.find((v) => v.sources.some((s) => s.src.endsWith(pathname)));
  const bytes = Math.round((video?.duration ?? 0) * 8); // 8,000 one-byte μ-law samples a second
  if (bytes <= sound.length - 44) return sound;
  const wav = Buffer.alloc(44 + bytes);
  sound.copy(wav, 0, 0, 44);
  wav.writeUInt32LE(36 + bytes, 4);
  wav.writeUInt32LE(bytes, 40);
  for (let at = 44; at < wav.length; at += sound.length - 44) sound.copy(wav, at, 44);
  return wav;
}
on('GET', '/media/*', ({ pathname }) => [200, mediaOf(pathname), 'audio/wav']);

/** The caller's user ({} with no token, { user: null } for a guest token), or null for a token this run did not sign. */
function caller(req) {
  const header = req.headers.authorization;
  if (!header) return {};
  const claims = claimsOf(header.replace(/^Bearer\s+/i, ''));
  return claims && { user: claims['custom:idQUB'] ?? null };
}

function parse(req, raw) {
  const type = req.headers['content-type'] ?? '';
  if (type.includes('json')) return JSON.parse(raw || 'null');
  if (type.includes('form')) return Object.fromEntries(new URLSearchParams(raw));
  return raw;
}

async function answer(req, raw) {
  const url = new URL(req.url, base);
  for (const route of routes) {
    const match = route.method === req.method && route.pattern.exec(url.pathname);
    if (!match) continue;
    const who = route.guard ? caller(req) : {};
    if (who === null || (route.guard === 'user' && !who.user)) return [401, { error: 'invalid_token' }];
    if (route.key && req.headers['x-api-key'] !== route.key) return [403, { code: 403, message: 'wrong x-api-key' }];
    return route.handler({ req, q: url.searchParams, params: match.groups ?? {}, pathname: url.pathname, body: parse(req, raw), user: who.user });
  }
  return notFound(`nothing at ${req.method} ${url.pathname}`);
}

let base;
const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (chunk) => chunks.push(chunk));
  req.on('end', async () => {
    let status, body, type;
    try {
      [status, body, type] = await answer(req, Buffer.concat(chunks).toString('utf8'));
    } catch (e) {
      [status, body] = [e instanceof SyntaxError ? 400 : 500, { code: 500, message: String(e.message) }];
    }
    if (body === undefined) res.writeHead(status).end();
    else if (Buffer.isBuffer(body)) res.writeHead(status, { 'Content-Type': type }).end(body);
    else res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' }).end(JSON.stringify(body).replaceAll(SELF, base));
    process.stderr.write(`${req.method} ${req.url} ${status}\n`);
  });
});
const io = new Server(server);
const sockets = io.of(SOCKET);
// A socket subscribes with its user's access token (an ack with no argument: subscribed; with one: refused),
// then a video or music that one of the user's devices starts is told to the user's other sockets. The events
// are handed on without an ack: the app answers an ack by sending its event once more.
sockets.on('connection', (socket) => {
  socket.on('subscribe', (payload, ack) => {
    const user = userOfToken.get(payload?.socketToken);
    if (user) socket.join(room(user));
    socket.data = { user, channels: payload?.channels ?? [] };
    if (typeof ack === 'function') user ? ack() : ack({ error: 'unknown socketToken' });
  });
  for (const event of ['other_device_start_video', 'other_device_start_music']) {
    socket.on(event, (...args) => {
      if (typeof args.at(-1) === 'function') args.pop();
      if (socket.data.user) socket.to(room(socket.data.user)).emit(event, ...args);
    });
  }
});

const options = process.argv.slice(2);
const port = options.length === 0 ? 0 : options[0] === '--port' && options.length === 2 ? Number(options[1]) : NaN;
if (!Number.isInteger(port) || port < 0 || port > 65535) {
  console.error('usage: node server.js [--port N]');
  process.exit(2);
}
server.listen(port, '127.0.0.1', () => {
  const { port } = server.address();
  base = `http://127.0.0.1:${port}/`;
  console.log(`READY port=${port} config.baseUrl=${base} catalog.baseUrl=${base}playback/`);
});
for (const signal of ['SIGTERM', 'SIGINT']) {
  process.on(signal, () => {
    io.close(() => process.exit(0));
    server.closeAllConnections();
  });
}
